/*
 * Pairs a presenter that logs a user out with login name, password and vcode with a view shown the
 * LogoutState.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.LogoutState;

public interface LogoutUserContract {
    interface  View extends BaseContract.BaseView {
        void showInfo(LogoutState bean);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void logoutUser( String loginName,String password,String vcode);
    }
}
