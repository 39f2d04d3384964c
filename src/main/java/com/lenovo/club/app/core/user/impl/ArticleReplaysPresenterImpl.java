/*
 * Fetches a page of replies for an article, with or without a user id. Each getArticleReplys
 * overload shows the wait dialog and creates a fresh ReplyArticleApiService in the
 * mReplyArticleApiService field. It then builds the paging parameters and executes the request
 * with this presenter as the listener. The Replys result or the error reaches the view through
 * onSuccess or onFailure.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.ArticleReplayContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.reply.ReplyArticleApiService;
import com.lenovo.club.reply.Replys;

public class ArticleReplaysPresenterImpl extends BasePresenterImpl<ArticleReplayContract.View> implements ArticleReplayContract.Presenter, ActionCallbackListner<Replys> {
    /**
     * Holds the service from the latest getArticleReplys call; each call replaces it, so only the
     * last request is kept here.
     */
    private ReplyArticleApiService mReplyArticleApiService;

    @Override
    public void onSuccess(Replys data, int either) {
        if (mView != null) {
            mView.showReplys(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void getArticleReplys(long articleid, long pagestart, int pagesize) {
        // Nothing is requested when mView is null, so neither the dialog nor the request happens
        // without a view.
        if (mView != null) {
            mView.showWaitDailog();
            mReplyArticleApiService = new ReplyArticleApiService();
            mReplyArticleApiService.buildRequestParams(articleid, pagestart, pagesize).executRequest(this);
        }
    }

    /**
     * Same flow as the overload above, with uid passed as the first build parameter ahead of
     * articleid, pagestart and pagesize.
     */
    @Override
    public void getArticleReplys(String uid, long articleid, long pagestart, int pagesize) {
        if (mView != null) {
            mView.showWaitDailog();
            mReplyArticleApiService = new ReplyArticleApiService();
            mReplyArticleApiService.buildRequestParams(uid, articleid, pagestart, pagesize).executRequest(this);
        }
    }
}
