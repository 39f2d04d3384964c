/*
 * Pairs a presenter that submits a UserInfo to add a user with a view shown the resulting User.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

public interface AddUserContract {
    interface  View extends BaseContract.BaseView {
        void showUser(User user);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void add(UserInfo userInfo);
    }
}
