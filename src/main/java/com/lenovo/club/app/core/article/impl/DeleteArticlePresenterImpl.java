/*
 * Deletes one article by id and reports the outcome to the view. deleteArticle sends the request
 * with this presenter as the callback. onSuccess passes the Boolean result to the view, and
 * onFailure passes the error with the base tag. No wait dialog is involved, and nothing happens
 * while no view is attached.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.DeleteArticleContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.DeleteArticleApiService;

/**
 * 删除Article
 */
public class DeleteArticlePresenterImpl extends BasePresenterImpl<DeleteArticleContract.View>
        implements DeleteArticleContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void onSuccess(Boolean data, int action) {
        if (mView != null) {
            // Both true and false arrive here as results, while a failed request comes through
            // onFailure instead.
            mView.showDeleteResult(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
        }
    }

    @Override
    public void deleteArticle(long articleId) {
        if (mView != null) {
            new DeleteArticleApiService().buildRequestParams(articleId)
                    .executRequest(DeleteArticlePresenterImpl.this);
        }
    }
}
