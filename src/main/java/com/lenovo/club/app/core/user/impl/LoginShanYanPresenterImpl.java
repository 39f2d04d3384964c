/*
 * Logs in with a token, optionally with a second opToken, and shows the returned LoginShanYan
 * data. Both overloads end in the two-argument loginShanYan. It shows the wait dialog only when a
 * view is set, but always builds and sends the request with this presenter as the listener.
 * onSuccess and onFailure then update the view when one is set.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.LoginShanYanContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.LoginShanYanApiService;
import com.lenovo.club.user.LoginShanYan;

/**
 * 网络层实现类
 */
public class LoginShanYanPresenterImpl extends BasePresenterImpl<LoginShanYanContract.View> implements LoginShanYanContract.Presenter, ActionCallbackListner<LoginShanYan> {

    @Override
    public void onSuccess(LoginShanYan data, int either) {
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
    public void loginShanYan(String token, String opToken) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // Unlike the dialog, the request does not depend on mView.
        LoginShanYanApiService service = new LoginShanYanApiService().buildParams(token, opToken);
        service.executRequest(this);
    }

    @Override
    public void loginShanYan(String token) {
        // The one-argument form sends an empty string as opToken; for example, loginShanYan("t")
        // builds params from "t" and "".
        loginShanYan(token, "");
    }
}
