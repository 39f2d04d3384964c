/*
 * Fetches the details of one reply by id and shows them on the view. replyDetailed opens the wait
 * dialog and sends the request only when a view is attached, with this presenter as its callback.
 * Success shows the Reply and failure shows the error; both close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.ReplayDetailedContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.reply.ReplyDetailedApiService;
import com.lenovo.club.reply.Reply;

public class ReplayDetailedPresenterImpl extends BasePresenterImpl<ReplayDetailedContract.View>
        implements ReplayDetailedContract.Presenter, ActionCallbackListner<Reply> {

    /**
     * Holds the latest request service; each call to replyDetailed replaces it.
     */
    private ReplyDetailedApiService mReplyDetailedApiService;

    @Override
    public void onSuccess(Reply reply, int code) {
        if (mView != null) {
            mView.showReplyDetailed(reply);
            mView.hideWaitDailog();;
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();;
            mView.showError(error, tag);
        }
    }

    @Override
    public void replyDetailed(long replyId) {
        // With no view attached, no request is sent and no callback will run.
        if (mView != null) {
            mView.showWaitDailog();
            mReplyDetailedApiService = new ReplyDetailedApiService();
            mReplyDetailedApiService.buildRequestParams(replyId)
                    .executRequest(this);
        }
    }
}
