/*
 * Singleton that reports page views as RiskViewEvent objects for activities and fragments, and
 * sends nothing unless TDevice.isALLMode() is true. The activity path skips FlutterActivity
 * instances and, for container activities, names the page after the fragment they currently show.
 * The fragment path names web fragments by their URL. In both paths an empty name drops the event,
 * and the login uid (0 when absent), the account name and the UniqueKeyUtils id complete it.
 */
package com.lenovo.club.app.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.ai.fragment.AiWapFragment;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.tracking.point.point.RiskViewEvent;

import io.flutter.embedding.android.FlutterActivity;

public class PageTrackingViewHelper {

    private static final String TAG = "PageTrackingViewHelper";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private volatile static PageTrackingViewHelper instance;

    private PageTrackingViewHelper() {

    }

    public static PageTrackingViewHelper getInstance() {
        if (instance == null) {
            synchronized (PageTrackingViewHelper.class) {
                if (instance == null) {
                    instance = new PageTrackingViewHelper();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        if (!TDevice.isALLMode()) return;
        // Checked before any naming, so a Flutter screen never produces an event from this path.
        if (activity instanceof FlutterActivity) return;
        String className = getClassName(activity);
        Logger.debug(TAG, "startActivity----> ");
        // The name is empty when a container activity has no current fragment; such views are not
        // reported.
        if (com.lenovo.club.commons.util.StringUtils.isEmpty(className)) return;
        String uidStr = AppContext.getInstance().getLoginUid();
        // A missing uid becomes 0; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        long uid = Long.parseLong(StringUtils.isEmpty(uidStr) ? "0" : uidStr);
        String userName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        RiskViewEvent riskViewEvent = new RiskViewEvent(activity, uid, userName, UniqueKeyUtils.getAid(), className, "");
        riskViewEvent.pushEvent();
    }


    public void push(Fragment fragment) {
        if (!TDevice.isALLMode()) return;
        String className = getClassNameOrUrl(fragment);
        Logger.debug(TAG, "ClassName----> " + className);
        Logger.debug(TAG, "startFragment----> ");
        // The URL case is covered too: a web fragment whose getWapUrl() returns an empty string
        // sends nothing.
        if (com.lenovo.club.commons.util.StringUtils.isEmpty(className)) return;
        String uidStr = AppContext.getInstance().getLoginUid();
        long uid = Long.parseLong(StringUtils.isEmpty(uidStr) ? "0" : uidStr);
        String userName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        // The host activity is null for a detached fragment.
        RiskViewEvent riskViewEvent = new RiskViewEvent(fragment.getActivity(), uid, userName
                , UniqueKeyUtils.getAid(), className, "");
        riskViewEvent.pushEvent();
    }


    /**
     * Returns the class of the fragment currently shown by SimpleBackActivity, SimpleCloseActivity
     * or GoodsDetailActivity, or "" when there is none. Any other activity yields its own fully
     * qualified class name.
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
     * AiWapFragment and GoodsWapDetailFragment are named by getWapUrl(); every other fragment is
     * named by its class name.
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
