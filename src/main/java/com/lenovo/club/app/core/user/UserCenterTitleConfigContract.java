/*
 * Pairs a no-argument request for the user-center title config with a view that displays the
 * returned UserCenterTitleConfig.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.UserCenterTitleConfig;

public interface UserCenterTitleConfigContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserCenterTitleConfig();
    }

    interface View extends BaseContract.BaseView {
        void showUserCenterTitleConfig(UserCenterTitleConfig userCenterTitleConfig);
    }
}
