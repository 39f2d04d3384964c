/*
 * Sends a like for one article and shows the returned LikeArticle in the view. likeArticle shows a
 * wait dialog and starts the request with this presenter as the callback, and both callbacks hide
 * the dialog. Errors are reported with this class's own REQUEST_TAG instead of the base tag.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.LikeArticleContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.LikeArticleApiService;
import com.lenovo.club.article.LikeArticle;

/**
 * 用户点赞文章数据
 */
public class LikeArticlePresenterImpl extends BasePresenterImpl<LikeArticleContract.View>
        implements LikeArticleContract.Presenter, ActionCallbackListner<LikeArticle> {

    /**
     * Tag value 10, passed to showError with every failure from this presenter.
     */
    public static final int REQUEST_TAG = 0x0A;

    /**
     * A new service is built on each like request, and only the latest one is kept here.
     */
    private LikeArticleApiService mLikeArticleApiService;

    @Override
    public void onSuccess(LikeArticle data, int action) {
        if (mView != null) {
            mView.showLikeArticle(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, REQUEST_TAG);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void likeArticle(long causeArticleId) {
        if (mView != null) {
            mView.showWaitDailog();
            mLikeArticleApiService = new LikeArticleApiService();
            mLikeArticleApiService.buildRequestParams(causeArticleId)
                    .executRequest(this);
        }
    }
}
