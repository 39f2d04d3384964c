/*
 * Pairs the presenter that submits a national identity authentication request with the view that
 * receives the resulting LoginNC.
 */
package com.lenovo.club.app.core.national;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.national.LoginNC;

public interface NationalCerAuthContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 国民身份认证
         */
        void authNC(String realName, String id, String tel, String sessionId, String enCode);
    }

    interface View extends BaseContract.BaseView {

        /**
         * Receives the server's LoginNC after authNC succeeds.
         */
        void showLoginInfo(LoginNC content);

    }

}
