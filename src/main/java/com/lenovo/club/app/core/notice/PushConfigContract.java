/*
 * Declares a paged request for push notification settings and the view that receives them as
 * PushConfigs.
 */
package com.lenovo.club.app.core.notice;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.notice.PushConfigs;

public interface PushConfigContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getPushConfig(int pageNo, int pageSize);
    }

    interface View extends BaseContract.BaseView {

        void showResult(PushConfigs pushInfo);

    }

}
