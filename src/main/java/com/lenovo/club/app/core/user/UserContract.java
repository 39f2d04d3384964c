/*
 * Groups four user operations on one presenter: showing a user, coins, updating from UserInfo and
 * uploading an avatar path. The view exposes only showUser(User) to receive results.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

public interface UserContract {
        interface Presenter extends BaseContract.BasePresenter<View> {
            void showUser(Long userId, int showType, int optType);
            void showCoins();
            void updateUser(UserInfo userInfo,int optType);
            void uploadUserAvatar(String path);
        }

        interface View extends BaseContract.BaseView {
            /**
             * These operation-type codes live on the view interface, so as implicit constants they
             * are shared by all implementers.
             */
            int USER_UPDATE_OPT = 6;
            int USER_ADD_OPT = 7;
            void showUser(User user);
        }
}
