/*
 * Loads the ObtainNickName data for an itcode through UserNickNameApiService and shows it on the
 * view, or reports a failure marked with id 150.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserShowNickNameContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserNickNameApiService;
import com.lenovo.club.user.ObtainNickName;

public class UserShowNickNamePresenterImpl extends BasePresenterImpl<UserShowNickNameContract.View> implements UserShowNickNameContract.Presenter,ActionCallbackListner<ObtainNickName> {
    @Override
    public void showObtainNickname(String itcode) {
        if(mView!=null) {
            UserNickNameApiService apiService = new UserNickNameApiService();
            // Parameters are set on apiService itself, which is then executed with this presenter
            // as the listener.
            apiService.buildRequestParams(itcode);
            apiService.executRequest(this);
        }
    }
    @Override
    public void onSuccess(ObtainNickName obtainNickName,int tag) {
        if (mView != null) {
            mView.showNickNames(obtainNickName);
            mView.hideWaitDailog();
        }
    }
    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The error id and the tag both use 150, so a view can tell these failures from the
            // nickname selection errors marked 151.
            error.setId(150);
            mView.showError(error,150);
        }
    }
}
