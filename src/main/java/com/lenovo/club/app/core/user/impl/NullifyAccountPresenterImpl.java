/*
 * Requests deletion of the current account and shows the server's LogoutText on the view.
 * nullifyAccount opens the wait dialog if a view is attached and sends a request that takes no
 * parameters, with this presenter as its callback. Success shows the text and failure shows the
 * error; both close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.NullifyAccountContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.NullifyAccountService;
import com.lenovo.club.user.LogoutText;

/**
 * Desc： 账号 注销
 */

public class NullifyAccountPresenterImpl extends BasePresenterImpl<NullifyAccountContract.View>
        implements NullifyAccountContract.Presenter, ActionCallbackListner<LogoutText> {


    @Override
    public void onSuccess(LogoutText logoutText, int code) {
        if (mView != null) {
            mView.showResult(logoutText);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();;
            mView.showError(error, tag);
        }
    }

    @Override
    public void nullifyAccount() {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The request is sent even when no view is attached; its callbacks then do nothing.
        NullifyAccountService service = new NullifyAccountService();
        service.executRequest(this);
    }
}
