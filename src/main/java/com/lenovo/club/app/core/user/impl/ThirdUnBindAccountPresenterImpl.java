/*
 * Unbinds a third-party account and reports the server's ThirdUnBindAccount reply to the view.
 * unBindAccount shows the wait dialog when a view is attached. It then always sends the user id,
 * account type and token through UnBindThirdAccountService, with this presenter as the callback.
 * onSuccess and onFailure hide the dialog first, then forward the reply or the error, and they do
 * nothing without a view.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UnBindAccountContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UnBindThirdAccountService;
import com.lenovo.club.user.ThirdUnBindAccount;

/**
 * 第三方登入解绑
 */

public class ThirdUnBindAccountPresenterImpl extends BasePresenterImpl<UnBindAccountContract.View>
        implements UnBindAccountContract.Presenter, ActionCallbackListner<ThirdUnBindAccount> {

    @Override
    public void onSuccess(ThirdUnBindAccount result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showUnBindAccount(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The error is reported with the inherited tag, which this presenter never changes.
            mView.showError(error, tag);
        }
    }

    @Override
    public void unBindAccount(String userId, String accountType, String token) {
        if (mView != null) {
            mView.showWaitDailog();
        }

        UnBindThirdAccountService service = new UnBindThirdAccountService();
        // All three arguments are passed in order without checks, so empty or null values reach
        // the service as given.
        service.buildSendSmsParams(userId, accountType, token).executRequest(this);
    }
}
