/*
 * Loads a page of the author's replies to one article and shows them in the view. authorReply
 * shows a wait dialog and starts a request with this presenter as the callback. The callbacks then
 * either pass the replies to the view or show the error with the base tag, and they hide the
 * dialog in both cases. Nothing happens while no view is attached.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.AuthorReplysContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.reply.AuthorReplyApiService;
import com.lenovo.club.reply.Replys;

/**
 * 作者回复列表数据
 */
public class AuthorReplysPresenterImpl extends BasePresenterImpl<AuthorReplysContract.View>
        implements AuthorReplysContract.Presenter, ActionCallbackListner<Replys> {

    /**
     * A new service is built on each call, so this holds only the most recent request's service.
     */
    private AuthorReplyApiService mAuthorReplyApiService;

    @Override
    public void onSuccess(Replys data, int action) {
        if (mView != null) {
            mView.showReplyDetailed(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void authorReply(long articleId, int pageIndex, int pageSize) {
        if (mView != null) {
            mView.showWaitDailog();
            mAuthorReplyApiService = new AuthorReplyApiService();
            mAuthorReplyApiService.buildRequestParams(articleId, pageIndex, pageSize)
                    .executRequest(this);
        }
    }
}
