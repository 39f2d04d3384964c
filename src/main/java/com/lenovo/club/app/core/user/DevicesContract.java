/*
 * Pairs a presenter that loads the devices for a user id with a view shown the UserDevices result.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.UserDevices;

public interface DevicesContract {
    interface  View extends BaseContract.BaseView {
        void showUserDevices(UserDevices devices);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserDevices(String userId);
    }
}
