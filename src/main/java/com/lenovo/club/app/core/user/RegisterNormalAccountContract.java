/*
 * Pairs a presenter that registers a normal account from id, password, a vcode index and a
 * verification code with a view shown the LoginInfo.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.LoginInfo;

public interface RegisterNormalAccountContract {
    interface  View extends BaseContract.BaseView {
        void showRegisterNormalAccount(LoginInfo loginInfo);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void registerNormalAccount(String userId,String password,String vcodeIndex,String vercode);
    }
}
