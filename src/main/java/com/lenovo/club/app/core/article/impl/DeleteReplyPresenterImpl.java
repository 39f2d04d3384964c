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
            // Kept so onSuccess can tell the view which reply was removed; a second call before
            // the first returns overwrites it.
            this.replyId = replyId;
            new DelReply(1).delReply(DeleteReplyPresenterImpl.this, replyId);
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
