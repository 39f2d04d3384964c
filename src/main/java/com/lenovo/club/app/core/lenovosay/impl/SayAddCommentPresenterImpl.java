/*
 * Posts a comment on a say, identified by sayId and toReplyId, and passes the resulting SayReply
 * to the view's addCommentSuccess. A wait dialog covers the request. It is hidden in both
 * callbacks before the view is told the outcome.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.SayAddCommentContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.SayAddCommentApiService;
import com.lenovo.club.lenovosay.SayReply;

public class SayAddCommentPresenterImpl extends BasePresenterImpl<SayAddCommentContract.View>
                                        implements SayAddCommentContract.Presenter, ActionCallbackListner<SayReply>{

    /**
     * Rebuilt on every addComment call, so it tracks only the latest post.
     */
    private SayAddCommentApiService apiService;
    @Override
    public void addComment(String sayId, String toReplyId, String comment) {
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new SayAddCommentApiService();
            // The arguments go through unchanged, and no check on the comment text happens here.
            apiService.buildRequestParams(sayId,toReplyId,comment).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SayReply sayReply, int totalCount) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.addCommentSuccess(sayReply);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError,tag);
        }
    }
}
