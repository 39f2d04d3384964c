/*
 * Logs in with a mobile number, a verification code and an itcode through UserTgtApiService. It
 * shows a wait dialog first and then passes the resulting UserTgt to the view.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserTgtContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserTgtApiService;
import com.lenovo.club.user.UserTgt;

public class UserTgtPresenterImpl extends BasePresenterImpl<UserTgtContract.View> implements UserTgtContract.Presenter, ActionCallbackListner<UserTgt> {

    @Override
    public void onSuccess(UserTgt userTgt, int type) {
        if (mView != null) {
            mView.showInfo(userTgt);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void loginVerCode(String mobile,String codeNum,String itcode) {
        if (mView != null)
            mView.showWaitDailog();
        // The request is sent whether or not a view is attached; only the dialog depends on mView.
        new UserTgtApiService().buildLoginVerCodeParams(mobile, codeNum,itcode).executRequest(this);
    }
}
