/*
 * Declares a paged request for push notices, filtered by notification id and status, and the view
 * that receives the PushNotices result.
 */
package com.lenovo.club.app.core.notice;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.notice.PushNotices;

public interface PushNoticeContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getPushNoticeList(int pageNo, int pageSize, int notificationId, int status);

    }

    interface View extends BaseContract.BaseView {

        void showResult(PushNotices pushNotices);

    }

}
