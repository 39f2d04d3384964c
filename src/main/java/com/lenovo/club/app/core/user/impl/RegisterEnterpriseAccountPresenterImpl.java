/*
 * Registers an enterprise account and shows the resulting LoginInfo. registerEnterpriseAccount
 * opens the wait dialog when a view is attached. It then builds the request from its eight fields
 * and sends it with this presenter as its callback, whether or not a view is attached. onSuccess
 * passes the LoginInfo to the view and closes the dialog; onFailure closes it and shows the error.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.RegisterEnterpriseAccountContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.RegisterEnterpriseAccountApiService;
import com.lenovo.club.user.LoginInfo;

public class RegisterEnterpriseAccountPresenterImpl extends BasePresenterImpl<RegisterEnterpriseAccountContract.View>
        implements RegisterEnterpriseAccountContract.Presenter, ActionCallbackListner<LoginInfo> {

    @Override
    public void onSuccess(LoginInfo loginInfo, int code) {
        if (mView != null) {
            mView.showRegisterEnterpriseAccount(loginInfo);;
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
    public void registerEnterpriseAccount(String username, String password, String email, byte indu, String name, String address, String mobile, String vercode) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // indu is forwarded as a single byte. No field is checked here, so empty or null values
        // reach the service unchanged.
        RegisterEnterpriseAccountApiService service = new RegisterEnterpriseAccountApiService();
        service.buildEnterpriseAccountParams(username, password, email, indu, name, address, mobile, vercode)
                .executRequest(this);
    }
}
