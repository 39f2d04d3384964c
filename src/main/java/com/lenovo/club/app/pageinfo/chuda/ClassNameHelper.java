/*
 * Resolves a class name for the page shown in the current activity, or in the previous one, as
 * AppManager reports them. For the four host activity types that carry fragments, the name is that
 * of the host's current fragment. For any other activity it is the activity's own class name. The
 * result is an empty string when there is no activity or the host has no current fragment, and
 * each result is logged under TAG before it is returned.
 */
package com.lenovo.club.app.pageinfo.chuda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.service.utils.Logger;

public class ClassNameHelper {

    private static final String TAG = "ClassNameHelper";
    public static String getClassName() {
        String className = "";
        // A null activity fails every instanceof test below and falls through to the final branch,
        // where the null check keeps the empty string.
        FragmentActivity activity = AppManager.getAppManager().currentActivity();
        // Example: a SimpleBackActivity whose current fragment is SomeFragment yields
        // SomeFragment's fully qualified name, not SimpleBackActivity's.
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
        }else if(activity instanceof MainActivity){
            // MainActivity exposes its fragment through getCurrentFragment, while the other hosts
            // use getCurFragment.
            Fragment fragment = ((MainActivity) activity).getCurrentFragment();
            if(fragment!=null){
                className = fragment.getClass().getName();
            }
        }else if(activity instanceof GoodsDetailActivity){
            Fragment fragment = ((GoodsDetailActivity) activity).getCurFragment();
            if(fragment!=null){
                className = fragment.getClass().getName();
            }
        } else{
            if(activity!=null){
                className = activity.getClass().getName();
            }
        }
        Logger.debug(TAG,"ClassName----> "+className);
        return className;
    }

    public static String getPrePageClassName() {
        String className = "";
        // Identical resolution to getClassName, applied to the activity that AppManager reports as
        // the previous one, so a caller can name the page the user came from.
        FragmentActivity activity = AppManager.getAppManager().preActivity();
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
        }else if(activity instanceof MainActivity){
            Fragment fragment = ((MainActivity) activity).getCurrentFragment();
            if(fragment!=null){
                className = fragment.getClass().getName();
            }
        }else if(activity instanceof GoodsDetailActivity){
            Fragment fragment = ((GoodsDetailActivity) activity).getCurFragment();
            if(fragment!=null){
                className = fragment.getClass().getName();
            }
        } else{
            if(activity!=null){
                className = activity.getClass().getName();
            }
        }
        Logger.debug(TAG,"ClassName----> "+className);
        return className;
    }
}
