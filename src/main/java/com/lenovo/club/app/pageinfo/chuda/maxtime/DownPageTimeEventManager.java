/*
 * Tracks browse time for selected pages, keeping one DownPageTimeEventObject per page in a map
 * keyed by the hashCode of an activity or fragment. The start methods add an entry only when
 * getValidMaxTime returns a positive limit. That happens only for the search mall fragment class,
 * and only when PushConfigsManager supplies a numeric value. The end methods call cancel() on the
 * matching entry and remove it, so each start needs an end with the same object, or the entry
 * stays in the map.
 */
package com.lenovo.club.app.pageinfo.chuda.maxtime;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.PushConfigsManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.util.StringUtils;

import java.util.HashMap;

public class DownPageTimeEventManager {

    private static final String TAG = "DownPageTimeEventManager";

    /**
     * Activity hashes and fragment hashes share this map. The plain HashMap has no locking of its
     * own.
     */
    private HashMap<Integer,DownPageTimeEventObject> mEventMap = new HashMap<>(10);

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile DownPageTimeEventManager instance = null;

    private DownPageTimeEventManager(){}

    public static DownPageTimeEventManager getInstance() {
        if (instance == null) {
            synchronized (DownPageTimeEventManager.class) {
                if (instance == null) {
                    instance = new DownPageTimeEventManager();
                }
            }
        }
        return instance;

    }






    public void startFragment(Fragment fragment){
        Logger.debug(TAG,"onResume----> ");
        start(fragment);
    }

    public void start(Fragment fragment){
        // The host activity's hash is checked first because start(Activity) may already have
        // recorded this page under the activity, resolving the name from its current fragment.
        // getActivity() must be non-null here.
        int hashcode  = fragment.getActivity().hashCode();
        String className = fragment.getClass().getName();
        Logger.debug(TAG,"ClassName----> "+className);
        Logger.debug(TAG,"startFragment----> ");
        if(!StringUtils.isEmpty(className)){
            //activity已经存在
            if(mEventMap.containsKey(hashcode)){
                DownPageTimeEventObject downPageTimeEventObject = mEventMap.get(hashcode);
                // Same class as the activity-level entry means this page is already being timed,
                // so no second entry is made.
                if(className.equals(downPageTimeEventObject.getKey())){
                    Logger.debug(TAG,"startFragment---已经统计--"+className);
                    return;
                }else{
                    // A different fragment inside an already tracked activity gets its own entry,
                    // keyed by the fragment's hash rather than the activity's.
                    long maxTime = getValidMaxTime(className);
                    Logger.debug(TAG,"startFragment-maxTime--统计--"+maxTime);
                    if(maxTime>0){
                        Logger.debug(TAG,"startFragment---漏统计--"+className);
                        int fragmenthashcode = fragment.hashCode();
                        EventInfo eventInfo = EventCompat.creatTimePageEventInfo(className);
                        DownPageTimeEventObject value = new DownPageTimeEventObject(className,eventInfo);
                        value.setMaxTime(maxTime);
                        mEventMap.put(fragmenthashcode,value);
                    }
                }
                return;
            }else{
                int fragmenthashcode = fragment.hashCode();
                // Repeated start calls for the same fragment keep the first entry and its timing.
                if(!mEventMap.containsKey(fragmenthashcode)){
                    long maxTime = getValidMaxTime(className);
                    Logger.debug(TAG,"startFragment-maxTime--统计--"+maxTime);
                    if(maxTime>0){
                        Logger.debug(TAG,"startFragment---统计--"+className);
                        EventInfo eventInfo = EventCompat.creatTimePageEventInfo(className);
                        DownPageTimeEventObject value = new DownPageTimeEventObject(className,eventInfo);
                        value.setMaxTime(maxTime);
                        mEventMap.put(fragmenthashcode,value);
                    }
                }

            }
        }
    }


    public void endFragment(Fragment fragment){
        Logger.debug(TAG,"onPause----> ");
        end(fragment);
    }

    public void end(Fragment fragment){
        fragment.getClass().getName();
        Logger.debug(TAG,"endFragment----> ");
        // Only the fragment's hash is looked up, so entries stored under an activity hash are left
        // for end(Activity) to remove.
        int hashcode = fragment.hashCode();
        if(mEventMap.containsKey(hashcode)){
            DownPageTimeEventObject downPageTimeEventObject = mEventMap.get(hashcode);
            downPageTimeEventObject.cancel();
            //remove
            mEventMap.remove(hashcode);
        }
    }






    public void start(Activity activity){
        int hashcode = activity.hashCode();
        String className = getClassName(activity);
        Logger.debug(TAG,"startActivity----> ");
        if(!StringUtils.isEmpty(className)){
            // An existing entry is kept as is, so repeated resumes do not restart the timing.
            if(mEventMap.containsKey(hashcode)){
                Logger.debug(TAG,"startActivity---已包含--"+className);
                return;
            }
            long maxTime = getValidMaxTime(className);
            Logger.debug(TAG,"startActivity-maxTime--统计--"+maxTime);
            if(maxTime>0){
                Logger.debug(TAG,"startActivity---className--"+className);
                EventInfo eventInfo = EventCompat.creatTimePageEventInfo(className);
                DownPageTimeEventObject value = new DownPageTimeEventObject(className,eventInfo);
                value.setMaxTime(maxTime);
                mEventMap.put(hashcode,value);
            }
        }
    }

    public void end(Activity activity){

        // The name is used only for the removal log message.
        String className = getClassName(activity);
        Logger.debug(TAG,"endActivity----> ");
        int hashcode = activity.hashCode();
        if(mEventMap.containsKey(hashcode)){
            DownPageTimeEventObject downPageTimeEventObject = mEventMap.get(hashcode);
            downPageTimeEventObject.cancel();
            //remove
            mEventMap.remove(hashcode);
            Logger.debug(TAG,"endActivity---remove--> "+className);
        }
    }

    /**
     * Same resolution as ClassNameHelper but without a MainActivity branch, so a MainActivity
     * resolves to its own class name. The activity must be non-null.
     */
    private String  getClassName(Activity activity) {
        String className = "";
        if(activity instanceof SimpleBackActivity) {
            Fragment fragment = ((SimpleBackActivity) activity).getCurFragment();
            if(fragment!=null) {
                className = fragment.getClass().getName();
            }
        }else if(activity instanceof SimpleCloseActivity){
            Fragment fragment = ((SimpleCloseActivity) activity).getCurFragment();
            if(fragment!=null) {
                className = fragment.getClass().getName();
            }
        }else if(activity instanceof GoodsDetailActivity){
            Fragment fragment = ((GoodsDetailActivity) activity).getCurFragment();
            if(fragment!=null){
                className = fragment.getClass().getName();
            }
        } else{
            className = activity.getClass().getName();
        }
        Logger.debug(TAG,"ClassName----> "+className);
        return className;
    }

    private boolean  isValid(String className){
        // Only this exact fully qualified class name qualifies for timing.
        if("com.lenovo.club.app.page.search.SearchMallFragmentV2".equals(className)){
            return true;
        }
        return false;
    }

    private long getValidMaxTime(String className){
        // The configured value is read as whole seconds. For example, "15" yields 15000 ms, while
        // null, a non-numeric string, or a non-qualifying class yields 0. A negative number yields
        // a negative result, which the start methods reject because they require more than 0.
        String time = PushConfigsManager.INSTANCE.getPageBrowseTimeSearchValue();
        if(time==null)return 0;
        if(isValid(className)){
            if("com.lenovo.club.app.page.search.SearchMallFragmentV2".equals(className)){
                try{
                    int t = Integer.parseInt(time);
                    // Multiplying by 1000L does the arithmetic in long, so large second counts
                    // cannot overflow int.
                    return t*1000L;
                }catch (Exception e){
                    // Any parse failure is printed and falls through to return 0, which disables
                    // timing for this call.
                    e.printStackTrace();
                }

            }

        }
        return 0;
    }
}
