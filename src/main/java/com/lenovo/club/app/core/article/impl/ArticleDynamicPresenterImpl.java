/*
 * Loads one page of circle activity for a view and reports back to it. getArticleDynamicList shows
 * a wait dialog and starts a request with this presenter as the callback. onSuccess hands the data
 * to the view and hides the dialog, while onFailure hides it and shows the error with the base
 * class tag. Every step is skipped while no view is attached.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.ArticleDynamicContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.ArticleDynamicApiService;
import com.lenovo.club.article.ArticleDynamics;

/**
 * 圈子动态列表
 */
public class ArticleDynamicPresenterImpl extends BasePresenterImpl<ArticleDynamicContract.View>
        implements ArticleDynamicContract.Presenter, ActionCallbackListner<ArticleDynamics> {

    /**
     * A fresh service is built on each request, and only the latest one is kept here.
     */
    private ArticleDynamicApiService mArticleDynamicApiService;

    @Override
    public void onSuccess(ArticleDynamics data, int action) {
        if (mView != null) {
            mView.showArticleDynamic(data);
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
    public void getArticleDynamicList(int pageIndex, int pageSize) {
        if (mView != null) {
            mView.showWaitDailog();
            mArticleDynamicApiService = new ArticleDynamicApiService();
            mArticleDynamicApiService.buildRequestParams(pageIndex, pageSize)
                    .executRequest(this);
        }
    }
}
