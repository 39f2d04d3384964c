/*
 * Pairs a presenter that shows a user by a boxed Long id with a view that receives that User.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.User;

public interface UserShowContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void showUser(Long userId);
    }

    interface View extends BaseContract.BaseView {
        void showUser(User user);
    }
}
