/*
 * Loads the permission list for an attached view. permissions() starts a PermissionApiService
 * request with this object as its callback. The callback methods then route the Permissions result
 * or the error back to the view.
 */
package com.lenovo.club.app.core.permission.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.permission.PermissionManagerContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.permission.PermissionApiService;
import com.lenovo.club.permission.Permissions;

public class PermissionManagerPresenterImpl extends BasePresenterImpl<PermissionManagerContract.View> implements
        PermissionManagerContract.Presenter, ActionCallbackListner<Permissions> {

    @Override
    public void permissions() {
        // Without an attached view no request is sent at all.
        if (mView != null){
            new PermissionApiService().executRequest(this);
        }
    }

    @Override
    public void onSuccess(Permissions permissions, int requestCode) {
        // Results that arrive while no view is attached are dropped.
        if(mView != null){
            mView.showResult(permissions);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null){
            // The wait dialog is hidden before the error is shown, which is the reverse of the
            // success order.
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
