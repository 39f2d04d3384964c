/*
 * Pairs a presenter that updates a user from a UserInfo model under an operation type with a view
 * that gets that optType back together with the User.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

public interface UpdateUserContract {
        interface Presenter extends BaseContract.BasePresenter<View> {
            void update(int optType, UserInfo userInfo);
        }

        interface View extends BaseContract.BaseView {
            void updateUser(int optType, User user);
        }
}
