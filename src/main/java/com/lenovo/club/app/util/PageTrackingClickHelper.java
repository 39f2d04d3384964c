/*
 * Singleton that reports clicks to the tracking library as RiskClickEvent objects. Each push
 * variant resolves a page name from an activity, from a fragment, or from the activity AppManager
 * reports as current. It then gathers the login uid, the stored account name and the
 * UniqueKeyUtils.getAid() id, and pushes one event. Nothing is sent unless TDevice.isALLMode() is
 * true, and the overloads without additionalInfo pass an empty string.
 */
package com.lenovo.club.app.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.ai.fragment.AiWapFragment;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.tracking.point.point.RiskClickEvent;

public class PageTrackingClickHelper {

    private static final String TAG = "PageTrackingClickHelper";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static PageTrackingClickHelper instance;

    private PageTrackingClickHelper() {

    }

    public static PageTrackingClickHelper getInstance() {
        if (instance == null) {
            synchronized (PageTrackingClickHelper.class) {
                if (instance == null) {
                    instance = new PageTrackingClickHelper();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity, int viewId) {
        push(activity, viewId, "");
    }

    public void push(Activity activity, int viewId, String additionalInfo) {
        // The mode check comes first, so nothing is read or built while tracking is off.
        if (!TDevice.isALLMode()) return;
        String className = getClassName(activity);
        String uidStr = AppContext.getInstance().getLoginUid();
        // A missing or empty uid is sent as 0; a non-numeric uid makes Long.parseLong throw
        // NumberFormatException.
        long uid = Long.parseLong(StringUtils.isEmpty(uidStr) ? "0" : uidStr);
        String userName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        RiskClickEvent riskClickEvent = new RiskClickEvent(activity
                , viewId
                , uid
                , userName
                , UniqueKeyUtils.getAid()
                , className
                , additionalInfo
        );
        riskClickEvent.pushEvent();
    }


    public void push(Fragment fragment, int viewId) {
        push(fragment, viewId, "");
    }

    public void push(Fragment fragment, int viewId, String additionalInfo) {
        if (!TDevice.isALLMode()) return;
        // Web fragments put their page URL in the class-name field instead of a class name.
        String className = getClassNameOrUrl(fragment);
        String uidStr = AppContext.getInstance().getLoginUid();
        long uid = Long.parseLong(StringUtils.isEmpty(uidStr) ? "0" : uidStr);
        String userName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        // Uses the fragment's host activity, which is null when the fragment is not attached.
        RiskClickEvent riskClickEvent = new RiskClickEvent(fragment.getActivity()
                , viewId
                , uid
                , userName
                , UniqueKeyUtils.getAid()
                , className
                , additionalInfo
        );
        riskClickEvent.pushEvent();
    }


    public void push(int viewId) {
        push(viewId, "");
    }

    public void push(int viewId, String additionalInfo) {
        // With no current activity, the click is dropped.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            push(activity, viewId, additionalInfo);
        }

    }


    /**
     * Container activities report the class of the fragment they currently show; if that fragment
     * is null the name stays "", so a SimpleBackActivity with no fragment yields "". Any other
     * activity reports its own fully qualified class name.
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
        } else if (activity instanceof GoodsDetailActivity) {
            Fragment curFragment = ((GoodsDetailActivity) activity).getCurFragment();
            if (curFragment != null) {
                className = curFragment.getClass().getName();
            }
        } else {
            className = activity.getClass().getName();
        }
        Logger.debug(TAG, "ClassName----> " + className);
        return className;
    }


    /**
     * The value from getWapUrl is returned as it is, and push sends it without checking whether it
     * is empty.
     */
    private String getClassNameOrUrl(Fragment fragment) {
        String className;
        if (fragment instanceof AiWapFragment) {
            className = ((AiWapFragment) fragment).getWapUrl();
        } else if (fragment instanceof GoodsWapDetailFragment) {
            className = ((GoodsWapDetailFragment) fragment).getWapUrl();
        } else {
            className = fragment.getClass().getName();
        }
        return className;
    }

}
