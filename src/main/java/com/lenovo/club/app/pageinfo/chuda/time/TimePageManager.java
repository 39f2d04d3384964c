/*
 * Times how long each activity or fragment page stays visible, holding one PageTimeEventObject per
 * open page in a map keyed by hash code. Activity start and end use the activity's hash code, and
 * fragment start and end use the fragment's own. start(Fragment) first checks the host activity's
 * entry so the same page is not timed twice. Ending a page removes its entry and pushes its time.
 * Flutter activities are not timed here.
 */
package com.lenovo.club.app.pageinfo.chuda.time;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.util.StringUtils;

import io.flutter.embedding.android.FlutterActivity;

import java.util.HashMap;

public class TimePageManager {

    private static final String TAG = "TimePageManager";
    private volatile static TimePageManager instance;
    /**
     * Keys are hash codes of activities or fragments; each key holds at most one timer.
     */
    private HashMap<Integer, PageTimeEventObject> mEventMap;

    private TimePageManager() {
        mEventMap = new HashMap<>(10);
    }

    public static TimePageManager getInstance() {
        if (instance == null) {
            synchronized (TimePageManager.class) {
                if (instance == null) {
                    instance = new TimePageManager();
                }
            }
        }
        return instance;
    }

    public void start(Activity activity) {
        if (activity instanceof FlutterActivity) {
            return;
        }
        int hashCode = activity.hashCode();
        String className = getClassName(activity);
        Logger.debug(TAG, "startActivity----> ");
        // An empty name, e.g. a SimpleBackActivity with no current fragment, creates no timer.
        if (!StringUtils.isEmpty(className)) {
            // A second start for the same activity, such as a later resume, keeps the original
            // timer and its start time.
            if (mEventMap.containsKey(hashCode)) {
                Logger.debug(TAG, "startActivity---已包含--" + className);
                return;
            }
            Logger.debug(TAG, "startActivity---统计--" + className);
            EventInfo mEventInfo = EventCompat.creatTimePageEventInfo(className);
            PageTimeEventObject mEventObj = new PageTimeEventObject(className, mEventInfo);
            mEventMap.put(hashCode, mEventObj);
        }
    }

    public void startFragment(Fragment fragment) {
        Logger.debug(TAG, "onResume----> ");
        start(fragment);
    }

    public void start(Fragment fragment) {
        int hashCode = fragment.getActivity().hashCode();
        String className = fragment.getClass().getName();
        Logger.debug(TAG, "ClassName----> " + className);
        Logger.debug(TAG, "startFragment----> ");
        if (!StringUtils.isEmpty(className)) {
            if (mEventMap.containsKey(hashCode)) {
                // The host activity already times this fragment, as when a SimpleBackActivity's
                // current fragment is this class, so no second timer is made.
                if (className.equals(mEventMap.get(hashCode).getKey())) {
                    Logger.debug(TAG, "startFragment---已经统计--" + className);
                    return;
                }
                Logger.debug(TAG, "startFragment---漏统计--" + className);
                // The activity's timer names a different page, so this fragment gets its own entry
                // under its own hash code, which end(Fragment) later finds.
                hashCode = fragment.hashCode();
                EventInfo mEventInfo = EventCompat.creatTimePageEventInfo(className);
                PageTimeEventObject mEventObj = new PageTimeEventObject(className, mEventInfo);
                mEventMap.put(hashCode, mEventObj);
            } else {
                // With no activity entry, the fragment is timed under its own hash code, and only
                // once until it ends.
                hashCode = fragment.hashCode();
                if (!mEventMap.containsKey(hashCode)) {
                    Logger.debug(TAG, "startFragment---统计--" + className);
                    EventInfo mEventInfo = EventCompat.creatTimePageEventInfo(className);
                    PageTimeEventObject mEventObj = new PageTimeEventObject(className, mEventInfo);
                    mEventMap.put(hashCode, mEventObj);
                }
            }
        }
    }

    public void end(Activity activity) {
        if (activity instanceof FlutterActivity) {
            return;
        }
        String className = getClassName(activity);
        Logger.debug(TAG, "endActivity----> ");
        int hashCode = activity.hashCode();
        // Activities with no entry are ignored, including those whose start created no timer.
        if (mEventMap.containsKey(hashCode)) {
            PageTimeEventObject mEventObj = mEventMap.get(hashCode);
            // The entry is removed before pushing, so the next start for this activity creates a
            // new timer.
            mEventMap.remove(hashCode);
            mEventObj.pushEvent();
            Logger.debug(TAG, "endActivity---remove--> " + className);
        }
    }

    public void endFragment(Fragment fragment) {
        Logger.debug(TAG, "onPause----> ");
        end(fragment);
    }

    public void end(Fragment fragment) {
        String className = fragment.getClass().getName();
        Logger.debug(TAG, "endFragment----> ");
        int hashCode = fragment.hashCode();
        // A fragment timed through its host activity's entry has no entry here. Its time is pushed
        // when end(Activity) runs for the host.
        if (mEventMap.containsKey(hashCode)) {
            PageTimeEventObject mEventObj = mEventMap.get(hashCode);
            mEventMap.remove(hashCode);
            Logger.debug(TAG, "endFragment---remove--> " + className);
            mEventObj.pushEvent();
        }
    }

    /**
     * For SimpleBackActivity and SimpleCloseActivity, the hosted fragment's class names the page,
     * or the name is empty when no fragment is current. Any other activity uses its own class
     * name.
     */
    private String getClassName(Activity activity) {
        String className = "";
        if (activity instanceof SimpleBackActivity) {
            Fragment curFragment = ((SimpleBackActivity) activity).getCurFragment();
            if (curFragment != null) {
                className = curFragment.getClass().getName();
            }
        } else if (activity instanceof SimpleCloseActivity) {
            Fragment curFragment = ((SimpleCloseActivity) activity).getCurFragment();
            if (curFragment != null) {
                className = curFragment.getClass().getName();
            }
        } else {
            className = activity.getClass().getName();
        }
        Logger.debug(TAG, "ClassName----> " + className);
        return className;
    }


}
