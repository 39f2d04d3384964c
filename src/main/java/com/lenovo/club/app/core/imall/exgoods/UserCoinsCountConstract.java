/*
 * Presenter and view contract in which the presenter requests the user's coin count and the view
 * shows the returned user.
 */
package com.lenovo.club.app.core.imall.exgoods;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.imall.bean.User;

public interface UserCoinsCountConstract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void userCoinsCount();

    }

    interface View extends BaseContract.BaseView {

        void showCoins(User user);
    }
}
