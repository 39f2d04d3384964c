/*
 * Singleton that reports a view event for a fragment as a RiskViewEvent. The event carries the
 * fragment's class name, the login uid (0 when there is none), the stored account name, the
 * UniqueKeyUtils id and the caller's extra info. Nothing is sent unless TDevice.isALLMode() is
 * true.
 */
package com.lenovo.club.app.util;

import androidx.fragment.app.Fragment;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.tracking.point.point.RiskViewEvent;

public class PageTrackingCustomViewHelper {

    private static final String TAG = "PageTrackingCustomViewHelper";
    private volatile static PageTrackingCustomViewHelper instance;

    private PageTrackingCustomViewHelper() {

    }

    public static PageTrackingCustomViewHelper getInstance() {
        if (instance == null) {
            synchronized (PageTrackingCustomViewHelper.class) {
                if (instance == null) {
                    instance = new PageTrackingCustomViewHelper();
                }
            }
        }
        return instance;
    }

    public void push(Fragment fragment, String additionalInfo) {
        if (!TDevice.isALLMode()) return;
        String className = fragment.getClass().getName();
        Logger.debug(TAG, "ClassName----> " + className);
        Logger.debug(TAG, "startFragment----> ");
        if (com.lenovo.club.commons.util.StringUtils.isEmpty(className)) return;
        String uidStr = AppContext.getInstance().getLoginUid();
        // An empty uid maps to 0; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        long uid = Long.parseLong(StringUtils.isEmpty(uidStr) ? "0" : uidStr);
        String userName = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        // fragment.getActivity() is null when the fragment is detached, and that null is passed
        // into the event.
        RiskViewEvent riskViewEvent = new RiskViewEvent(fragment.getActivity(), uid, userName, UniqueKeyUtils.getAid(), className, additionalInfo);
        riskViewEvent.pushEvent();
    }

}
