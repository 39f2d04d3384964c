/*
 * Logs in with account, password and verification code, and hands the LoginResult to the view.
 * passwordLogin opens the wait dialog and sends the request with this presenter as its callback,
 * but only when a view is attached. Success shows the result and failure shows the error; both
 * close the dialog first or last as written.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.PasswordLoginContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.PasswordLoginService;
import com.lenovo.club.user.LoginResult;

/**
 * Desc： 密码登录 Presenter实现
 */

public class PasswordLoginPresenterImpl extends BasePresenterImpl<PasswordLoginContract.View>
        implements PasswordLoginContract.Presenter, ActionCallbackListner<LoginResult> {

    /**
     * Holds the most recent login service; each call to passwordLogin replaces it with a new
     * instance.
     */
    private PasswordLoginService service;

    @Override
    public void passwordLogin(String account, String password, String vercode) {
        // Without a view nothing is sent, so a login started after the view detaches is dropped.
        if (mView != null) {
            mView.showWaitDailog();
            service = new PasswordLoginService();
            service.buildParams(account, password, vercode)
                   .executRequest(this);
        }
    }

    @Override
    public void onSuccess(LoginResult obj, int code) {
        if (mView != null) {
            mView.showLoginResult(obj);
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

}
