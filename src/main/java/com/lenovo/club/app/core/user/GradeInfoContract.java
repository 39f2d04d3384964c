/*
 * Pairs a presenter that fetches grade info for a user id and device type with a view shown a
 * User.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.User;

public interface GradeInfoContract {
    interface  View extends BaseContract.BaseView {
        void showUser(User user);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getGradeInfo(Long userId, int deviceType);
    }
}
