/*
 * Declares the view and presenter pair for the order-related user-center buttons:
 * getUserCenterOrdersBtns starts a load, and showUserCenterOrdersBtns receives the
 * UserCenterOrderBtns result.
 */
package com.lenovo.club.app.core.idbanner;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.UserCenterOrderBtns;

public interface UserConterOrdersBtnsContract {
    interface View extends BaseContract.BaseView {

        void showUserCenterOrdersBtns(UserCenterOrderBtns obj);

    }


    interface Presenter extends BaseContract.BasePresenter<UserConterOrdersBtnsContract.View> {

        void getUserCenterOrdersBtns();
    }
}
