/*
 * Presenter that loads a page of PC notifications. getPcNotificationList shows a wait dialog,
 * builds a SysNotificationApiService request from index and count, and registers itself as the
 * callback. onSuccess hands the data to the view and onFailure reports the error, and both act
 * only while a view is attached.
 */
package com.lenovo.club.app.core.sysmsg.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sysmsg.SysNotificationContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.system.SysNotificationApiService;
import com.lenovo.club.system.PcNotifications;

public class PcNotificationPresenterImpl extends BasePresenterImpl<SysNotificationContract.View>
        implements SysNotificationContract.Presenter, ActionCallbackListner<PcNotifications> {

    /**
     * A new service replaces this on each load, so it holds only the latest request.
     */
    private SysNotificationApiService mSysNotificationApiService;

    @Override
    public void onSuccess(PcNotifications ret, int tag) {
        if (mView != null) {
            // The data is shown before the dialog is hidden, the reverse of the order on the
            // failure path.
            mView.showPcNotifications(ret);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // tag is the class-level one in scope, not a value taken from the request.
            mView.showError(error, tag);
        }
    }

    @Override
    public void getPcNotificationList(int index, int count) {
        if (mView != null) {
            mView.showWaitDailog();
            mSysNotificationApiService = new SysNotificationApiService();
            mSysNotificationApiService.buildRequestParams(index, count).executRequest(this);
        }
    }

}
