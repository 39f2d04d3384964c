/*
 * Pairs a presenter that queries the current user's C2C personal centre data with a view that
 * shows it.
 */
package com.lenovo.club.app.core.c2c;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.ctc.C2CInfo;

/**
 * C2C个人中心数据
 */
public interface C2CUserCenterContract {
    interface Presenter extends BaseContract.BasePresenter<C2CUserCenterContract.View> {
        void queryUserData();
    }

    interface View extends BaseContract.BaseView {
        void showUserData(C2CInfo data);
    }
}
