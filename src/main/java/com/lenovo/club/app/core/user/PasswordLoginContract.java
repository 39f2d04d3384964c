/*
 * Pairs a presenter that logs in with user, password and device id with a view shown the
 * LoginResult.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.LoginResult;

public interface PasswordLoginContract {
    interface  View extends BaseContract.BaseView {
        void showLoginResult(LoginResult loginResult);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void passwordLogin(String user, String pwd,String deviceId);
    }
}
