/*
 * Reads the current switch status for an attached view. permissionSwitchStatus starts a
 * PermissionSwitchSwitchApiService request with this object as its callback. The callbacks pass
 * the SwitchStatus or the error on to the view.
 */
package com.lenovo.club.app.core.permission.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.permission.PermissionSwitchStatusContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.permission.PermissionSwitchSwitchApiService;
import com.lenovo.club.permission.SwitchStatus;

public class PermissionSwitchStatusPresenterImpl extends BasePresenterImpl<PermissionSwitchStatusContract.View> implements PermissionSwitchStatusContract.Presenter, ActionCallbackListner<SwitchStatus> {
    @Override
    public void permissionSwitchStatus() {
        // Nothing is requested while no view is attached.
        if(mView != null){
            new PermissionSwitchSwitchApiService().executRequest(this);
        }
    }

    @Override
    public void onSuccess(SwitchStatus switchStatus, int requestCode) {
        if(mView != null){
            mView.showResult(switchStatus);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // On failure the wait dialog is closed first, then the error is shown with this
        // presenter's tag.
        if(mView != null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
