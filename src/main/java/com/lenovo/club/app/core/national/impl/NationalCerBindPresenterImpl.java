/*
 * Sends the name, ID and phone binding request and relays the outcome to the attached view. bindNC
 * shows a wait dialog and executes the API service with this presenter as the callback. onSuccess
 * passes the LoginNC to showBindInfo, and onFailure shows the error with the presenter's tag. Both
 * callbacks copy mView into a local and check it for null first.
 */
package com.lenovo.club.app.core.national.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.national.NationalCerBindContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.national.NationalCerBindApiService;
import com.lenovo.club.national.LoginNC;

/**
 * 国民身份绑定
 */

public class NationalCerBindPresenterImpl extends BasePresenterImpl<NationalCerBindContract.View>
        implements NationalCerBindContract.Presenter, ActionCallbackListner<LoginNC> {

    @Override
    public void bindNC(String realName, String id, String tel) {
        if (mView != null)
            mView.showWaitDailog();
        // A new service object is built on each call, so each request carries only its own
        // parameters.
        new NationalCerBindApiService().buildParams(realName, id, tel).executRequest(this);
    }

    @Override
    public void onSuccess(LoginNC login, int actionId) {
        NationalCerBindContract.View view = mView;
        if (view != null) {
            view.showBindInfo(login);
            view.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        NationalCerBindContract.View view = mView;
        if (view != null) {
            view.hideWaitDailog();
            view.showError(error, tag);
        }
    }
}
