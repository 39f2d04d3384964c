/*
 * Pairs a presenter that fetches a user page by id and count with a view shown the User.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.User;

public interface OtherPageInfoContract {
    interface  View extends BaseContract.BaseView {
        void showUser(User user);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOtherPageInfo(long userId,int count);
    }
}
