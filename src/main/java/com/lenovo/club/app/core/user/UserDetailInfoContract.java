/*
 * Pairs a presenter that fetches one user's details by a long id and an operation type with a view
 * given a User.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.User;

public interface UserDetailInfoContract {
        interface Presenter extends BaseContract.BasePresenter<View> {
            void getUserDetailInfo(long id, int optType);
        }

        interface View extends BaseContract.BaseView {
            void showUser(User user);
        }
}
