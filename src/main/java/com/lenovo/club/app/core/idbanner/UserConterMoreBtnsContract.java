/*
 * Declares the view and presenter pair for the extra user-center buttons; the presenter's load
 * method is named getUserCenterBtns, and results arrive through showUserCenterMoreBtns.
 */
package com.lenovo.club.app.core.idbanner;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.UserCenterMoreBtns;

public interface UserConterMoreBtnsContract {
    interface View extends BaseContract.BaseView {

        void showUserCenterMoreBtns(UserCenterMoreBtns obj);

    }


    interface Presenter extends BaseContract.BasePresenter<View> {

        void getUserCenterBtns();
    }
}
