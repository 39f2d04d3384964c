/*
 * Pairs a presenter that loads the user-center config for an int status and an area id with a view
 * given a UserConfig. The presenter also declares an error tag constant.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.UserConfig;

public interface UserCenterConfigContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        final  int ERROR_USER_CONFIG_BG = 201;
        void getUserCenterConfig(int status, String areaId);
    }

    interface View extends BaseContract.BaseView {
        void showUserCenterConfig(UserConfig configs);
    }
}
