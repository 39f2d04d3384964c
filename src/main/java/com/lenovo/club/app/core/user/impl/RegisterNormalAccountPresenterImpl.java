/*
 * Registers a normal account from username, password, email and verification code, and shows the
 * resulting LoginInfo. registerNormalAccount opens the wait dialog if a view is attached and sends
 * the request with this presenter as its callback. Success shows the LoginInfo and failure shows
 * the error; both close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.RegisterNormalAccountContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.RegisterNormalAccountApiService;
import com.lenovo.club.user.LoginInfo;

public class RegisterNormalAccountPresenterImpl extends BasePresenterImpl<RegisterNormalAccountContract.View>
        implements RegisterNormalAccountContract.Presenter, ActionCallbackListner<LoginInfo> {

    @Override
    public void onSuccess(LoginInfo loginInfo, int code) {
        if (mView != null) {
            mView.showRegisterNormalAccount(loginInfo);;
            mView.hideWaitDailog();;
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
    public void registerNormalAccount(String username, String password, String email, String vercode) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        RegisterNormalAccountApiService service = new RegisterNormalAccountApiService();
        // The four form fields are passed unchanged to the service's buildEnterpriseAccountParams,
        // with no checks here. The request is sent even without a view.
        service.buildEnterpriseAccountParams(username, password, email, vercode)
                .executRequest(this);
    }
}
