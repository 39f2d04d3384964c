/*
 * Pairs a presenter that queries the C2C share activity list for a platform and page size with a
 * view that shows it.
 */
package com.lenovo.club.app.core.c2c;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.ctc.ShareActivities;

/**
 * C2C分享活动列表
 */
public interface C2CActivitiesContract {
    interface Presenter extends BaseContract.BasePresenter<C2CActivitiesContract.View> {
        void queryActivitiesData(String plat, int pageSize);
    }

    interface View extends BaseContract.BaseView {
        void showActivitiesData(ShareActivities data);
    }
}
