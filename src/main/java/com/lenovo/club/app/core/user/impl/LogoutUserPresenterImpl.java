/*
 * Sends a logout request for an account with a verification code and a package name, then shows
 * the returned LogoutState. logoutUser shows the wait dialog when a view is set and always sends
 * the request with this presenter as the listener. The callbacks update the view only when mView
 * is not null, hiding the dialog in both cases.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.LogoutUserContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.LogoutUserApiService;
import com.lenovo.club.user.LogoutState;

/**
 * 网络层
 */
public class LogoutUserPresenterImpl extends BasePresenterImpl<LogoutUserContract.View> implements LogoutUserContract.Presenter, ActionCallbackListner<LogoutState> {

    @Override
    public void onSuccess(LogoutState data, int either) {
        if (mView != null) {
            mView.showInfo(data);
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
    public void logoutUser(String account, String verCode, String packageName) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The builder used here is buildLoginVerCodeParams, given account, verCode and packageName
        // in that order.
        LogoutUserApiService service = new LogoutUserApiService().buildLoginVerCodeParams(account, verCode, packageName);
        service.executRequest(this);
    }
}
