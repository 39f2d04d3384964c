/*
 * Has the same shape as the detail-info contract, a long id and an optType in and a User out, but
 * is declared separately for the V3 request.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.User;

/**
 * 【我的接口】- 【获取单个用户信息V3】 Dao
 */
public interface UserDetailInfoV3Contract {

        interface Presenter extends BaseContract.BasePresenter<View> {
            void getUserDetailInfo(long id, int optType);
        }

        interface View extends BaseContract.BaseView {
            void showUser(User user);
        }
}
