/*
 * Pairs a presenter that logs in with a mobile number, a verification code id and the code with a
 * view shown the LoginInfo.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.LoginInfo;

public interface LoginVerCodeContract {
    interface  View extends BaseContract.BaseView {
        void showLoginInfo(LoginInfo loginInfo);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loginVerCode(String mobile, String verCodeID, String vercode);
    }
}
