/*
 * Sends a new switch status for an attached view. permissionSetSwitch passes the status into
 * PermissionSetSwitchApiService.buildParams and runs the request with this object as its callback.
 * The callbacks forward the SetSwitchResult or the error to the view.
 */
package com.lenovo.club.app.core.permission.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.permission.PermissionSetSwitchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.permission.PermissionSetSwitchApiService;
import com.lenovo.club.permission.SetSwitchResult;

public class PermissionSetSwitchPresenterImpl extends BasePresenterImpl<PermissionSetSwitchContract.View> implements PermissionSetSwitchContract.Presenter, ActionCallbackListner<SetSwitchResult>{
    @Override
    public void permissionSetSwitch(int status) {
        // The status value is passed through unchecked, and with no view attached nothing is sent.
        if(mView != null){
            new PermissionSetSwitchApiService().buildParams(status).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SetSwitchResult setSwitchResult, int requestCode) {
        // Results that arrive while no view is attached are dropped.
        if(mView != null){
            mView.showResult(setSwitchResult);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
