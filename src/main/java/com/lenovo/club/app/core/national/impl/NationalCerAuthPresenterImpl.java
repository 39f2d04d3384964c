/*
 * Runs the authentication request for a view: authNC shows a wait dialog, then builds and executes
 * the API service with this presenter as the callback. The callbacks hand the LoginNC or the error
 * back to the view. Each callback reads mView into a local and null-checks it, so a response that
 * arrives after the view is detached does nothing.
 */
package com.lenovo.club.app.core.national.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.national.NationalCerAuthContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.national.NationalCerAuthApiService;
import com.lenovo.club.national.LoginNC;

/**
 * 国民身份认证
 */

public class NationalCerAuthPresenterImpl extends BasePresenterImpl<NationalCerAuthContract.View>
        implements NationalCerAuthContract.Presenter, ActionCallbackListner<LoginNC> {

    @Override
    public void authNC(String realName, String id, String tel, String sessionId, String enCode) {
        // The request is sent even when no view is attached; only the wait dialog is skipped.
        if (mView != null)
            mView.showWaitDailog();
        new NationalCerAuthApiService().buildParams(realName, id, tel, sessionId, enCode).executRequest(this);
    }

    @Override
    public void onSuccess(LoginNC login, int actionId) {
        NationalCerAuthContract.View view = mView;
        if (view != null) {
            view.showLoginInfo(login);
            view.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        NationalCerAuthContract.View view = mView;
        if (view != null) {
            view.hideWaitDailog();
            view.showError(error, tag);
        }
    }
}
