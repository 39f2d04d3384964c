/*
 * Pairs a presenter that registers an enterprise account with a view shown the LoginInfo. The
 * account is built from id, password, mobile, a gender byte, company, job, nickname and a
 * verification code.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.LoginInfo;

public interface RegisterEnterpriseAccountContract {
    interface  View extends BaseContract.BaseView {
        void showRegisterEnterpriseAccount(LoginInfo loginInfo);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void registerEnterpriseAccount(String userId, String password,String mobile , byte gender,
                                       String company,String job,String nick,String vercode);
    }
}
