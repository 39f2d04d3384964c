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
    public void deleteReply(final long replyId) {
        if (mView != null) {
            // Kept so onSuccess can tell the view which reply was removed; each request sets it
            // back to its own id when it answers.
            this.replyId = replyId;
            new DelReply(1).delReply(new ActionCallbackListner<Boolean>() {
                @Override
                public void onSuccess(Boolean data, int action) {
                    DeleteReplyPresenterImpl.this.replyId = replyId;
                    DeleteReplyPresenterImpl.this.onSuccess(data, action);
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
            // data is the server's result, paired with the replyId of the request it answers.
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
