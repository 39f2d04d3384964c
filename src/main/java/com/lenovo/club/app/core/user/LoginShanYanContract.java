/*
 * Pairs a view shown LoginShanYan info with a presenter that logs in from a token, with or without
 * a device id.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.LoginShanYan;

public interface LoginShanYanContract {
    interface  View extends BaseContract.BaseView {
        void showLoginInfo(LoginShanYan loginInfo);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loginShanYan(String token);
        void loginShanYan(String token,String deviceId);
    }
}
