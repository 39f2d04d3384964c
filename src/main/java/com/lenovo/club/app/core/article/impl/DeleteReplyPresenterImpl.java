package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.DeleteReplyContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.reply.DelReply;

/**
 * 删除Reply
 */
public class DeleteReplyPresenterImpl extends BasePresenterImpl<DeleteReplyContract.View>
        implements DeleteReplyContract.Presenter, ActionCallbackListner<Boolean> {

    private long replyId;

    @Override
    public void deleteReply(long replyId) {
        if (mView != null) {
            // Latest requested id; each request's own callback reports the id it was issued with.
            this.replyId = replyId;
            final long requestedId = replyId;
            new DelReply(1).delReply(new ActionCallbackListner<Boolean>() {
                @Override
                public void onSuccess(Boolean data, int action) {
                    if (mView != null) {
                        mView.showDeleteResult(data, requestedId);
                    }
                }

                @Override
                public void onFailure(ClubError error) {
                    DeleteReplyPresenterImpl.this.onFailure(error);
                }
            }, replyId);
        }
    }

    @Override
    public void onSuccess(Boolean data, int action) {
        if (mView != null) {
            // data is the server's result, paired with the most recently requested replyId.
            mView.showDeleteResult(data, replyId);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
        }
    }
}
