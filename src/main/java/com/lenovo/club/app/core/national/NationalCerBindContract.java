/*
 * Pairs a presenter that sends name, ID number and phone for binding with a view that receives the
 * resulting LoginNC.
 */
package com.lenovo.club.app.core.national;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.national.LoginNC;

public interface NationalCerBindContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes no session id or code, unlike authNC.
         */
        void bindNC(String realName, String id, String tel);
    }

    interface View extends BaseContract.BaseView {

        void showBindInfo(LoginNC content);

    }

}
