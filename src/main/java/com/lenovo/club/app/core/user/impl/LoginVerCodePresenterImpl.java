/*
 * Logs in with a phone number and a verification code plus a package name, and shows the returned
 * LoginInfo. loginVerCode shows the wait dialog when a view is set and always sends the
 * LoginVerCodeApiService request with this presenter as the listener. onSuccess shows the login
 * info and hides the dialog, and onFailure hides it and shows the error with tag.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.LoginVerCodeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.LoginVerCodeApiService;
import com.lenovo.club.user.LoginInfo;

/**
 * 网络层
 */
public class LoginVerCodePresenterImpl extends BasePresenterImpl<LoginVerCodeContract.View> implements LoginVerCodeContract.Presenter, ActionCallbackListner<LoginInfo> {

    @Override
    public void onSuccess(LoginInfo data, int either) {
        if (mView != null) {
            mView.showLoginInfo(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void loginVerCode(String phone, String verCode, String packageName) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The request does not depend on mView; a reply that arrives with no view is ignored.
        LoginVerCodeApiService service = new LoginVerCodeApiService().buildLoginVerCodeParams(phone, verCode, packageName);
        service.executRequest(this);
    }
}
