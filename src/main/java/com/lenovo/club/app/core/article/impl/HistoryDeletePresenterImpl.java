/*
 * Deletes browsing-history entries, either one entry by id and type or all entries of one type,
 * and reports the result to the view. Both delete methods show a wait dialog and send a request
 * with this presenter as the callback. onSuccess picks the view method from the action code that
 * comes back with the result. Every outcome hides the dialog.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.HistoryDeleteContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.history.HistoryDeleteApiService;
import com.lenovo.club.article.ArticleBoolean;

/**
 * 删除全部或者单个帖子
 */

public class HistoryDeletePresenterImpl extends BasePresenterImpl<HistoryDeleteContract.View> implements HistoryDeleteContract.Presenter, ActionCallbackListner<ArticleBoolean> {
    private HistoryDeleteApiService apiService;
    /**
     * Action code 0 in onSuccess means a single entry was deleted.
     */
    private final int CLUB_HISTORY_DELETE_ONE = 0;
    /**
     * Action code 1 in onSuccess means all entries of a type were deleted.
     */
    private final int CLUB_HISTORY_DELETE_ALL = 1;

    @Override
    public void deleteArticlesOne(long id, int articleType) {
        //根据id和文章类型删除单个帖子
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new HistoryDeleteApiService();
            apiService.buildDeleteRequestParams(id, articleType).executRequest(HistoryDeletePresenterImpl.this);
        }
    }

    @Override
    public void deleteArticlesAll(int articleType) {
        //根据文章类型删除全部帖子
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new HistoryDeleteApiService();
            apiService.buildDeleteAllRequestParams(articleType).executRequest(HistoryDeletePresenterImpl.this);
        }
    }

    @Override
    public void onSuccess(ArticleBoolean data, int action) {
        if (mView != null) {
            // Example: action 1 calls showDeleteAll. Any code other than 0 or 1 shows nothing but
            // still hides the dialog.
            if (action == CLUB_HISTORY_DELETE_ONE) {
                mView.showDeleteOne(data);
            } else if (action == CLUB_HISTORY_DELETE_ALL) {
                mView.showDeleteAll(data);
            }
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
