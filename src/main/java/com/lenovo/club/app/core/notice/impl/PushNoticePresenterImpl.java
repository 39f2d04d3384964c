/*
 * Fetches one page of push notices for a notification id and status, and passes the PushNotices or
 * the error to the attached view. The request is built only when a view is attached at call time.
 * Each callback reads mView into a local and skips the view if it has since been detached. No wait
 * dialog is shown before sending, while both callbacks hide it.
 */
package com.lenovo.club.app.core.notice.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.notice.PushNoticeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.notice.PushNoticeApiService;
import com.lenovo.club.notice.PushNotices;

/**
 * 消息通知列表接口
 */

public class PushNoticePresenterImpl extends BasePresenterImpl<PushNoticeContract.View>
        implements PushNoticeContract.Presenter, ActionCallbackListner<PushNotices> {

    @Override
    public void getPushNoticeList(int pageNo, int pageSize, int notificationId, int status) {
        PushNoticeContract.View view = mView;
        if (view != null) {
            // pageNo, pageSize, notificationId and status are passed through unchanged, with no
            // range checks here.
            new PushNoticeApiService().buildParams(pageNo, pageSize, notificationId, status).executRequest(this);
        }

    }

    @Override
    public void onSuccess(PushNotices response, int actionId) {
        PushNoticeContract.View view = mView;
        if (view != null) {
            view.showResult(response);
            view.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        PushNoticeContract.View view = mView;
        if (view != null) {
            view.hideWaitDailog();
            view.showError(error, tag);
        }
    }
}
