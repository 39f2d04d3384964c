/*
 * Sends a like for one reply and reports the outcome to the view. likeReply shows a wait dialog
 * and starts a LikeReplyApiService request with this presenter as the callback. onSuccess or
 * onFailure then hides the dialog and shows either the result or the error.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.LikeReplyContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.reply.LikeReplyApiService;
import com.lenovo.club.reply.LikeReply;

public class LikeReplyPresenterImpl extends BasePresenterImpl<LikeReplyContract.View> implements LikeReplyContract.Presenter, ActionCallbackListner<LikeReply> {


    @Override
    public void onSuccess(LikeReply likeReply, int page) {
        if(mView!=null) {
            mView.showLikeReply(likeReply);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void likeReply(long replyid) {

        // With no view, neither the dialog nor the request starts, so no callback follows for this
        // call.
        if(mView!=null){
            mView.showWaitDailog();
            new LikeReplyApiService()
                    .buildRequestParams(replyid)
                    .executRequest(this);
        }

    }
}
