/*
 * Implements HistoryContract by loading one page of browsing history. getArticlesList shows a wait
 * dialog and sends the page, id and page size to HistoryApiService with this presenter as the
 * callback. Success passes the articles to the view and failure shows the error with the base tag,
 * and both hide the dialog.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.history.HistoryApiService;
import com.lenovo.club.article.Articles;

/**
 * 文章浏览历史数据接口
 */

public class HistoryPresenterImpl extends BasePresenterImpl<HistoryContract.View> implements HistoryContract.Presenter, ActionCallbackListner<Articles> {
    /**
     * A new service replaces this one on each request.
     */
    private HistoryApiService apiService;

    @Override
    public void getArticlesList(long page, long id, int page_size) {
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new HistoryApiService();
            apiService.buildRequestParams(page, id, page_size).executRequest(HistoryPresenterImpl.this);
        }
    }

    @Override
    public void onSuccess(Articles data, int action) {
        if (mView != null) {
            mView.showArticles(data);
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
}
