/*
 * Pairs a presenter that queries C2C home page data for a user id with a view that shows the
 * result.
 */
package com.lenovo.club.app.core.c2c;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.ctc.C2CHomeBean;

/**
 * C2C首页数据
 */
public interface C2CHomeContract {
    interface Presenter extends BaseContract.BasePresenter<C2CHomeContract.View> {
        void queryHomeData(long uid);
    }

    interface View extends BaseContract.BaseView {
        void showHomeData(C2CHomeBean data);
    }
}
