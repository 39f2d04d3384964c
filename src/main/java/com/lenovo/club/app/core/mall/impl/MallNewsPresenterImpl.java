/*
 * Loads editor news texts for a given time and year and passes the NewsTexts to the view.
 * newsByYear sends time and year unchecked to MallNewsApiService while a view is attached. Both
 * callbacks hide the wait dialog, which this class never shows, and errors carry the inherited
 * tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallNewsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallNewsApiService;
import com.lenovo.club.mall.beans.news.NewsTexts;

/**
 * Desc: 小编
 */
public class MallNewsPresenterImpl extends BasePresenterImpl<MallNewsContract.View> implements MallNewsContract.Presenter, ActionCallbackListner<NewsTexts> {

    @Override
    public void newsByYear(long time, int year) {
        if (mView != null) {
            MallNewsApiService apiService = new MallNewsApiService();
            apiService.buildRequestParams(time, year).executRequest(this);
        }
    }


    @Override
    public void onSuccess(NewsTexts data, int obj) {
        // The news is shown before the dialog is hidden; a detached view drops the reply.
        if (mView != null) {
            mView.showNews(data);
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
