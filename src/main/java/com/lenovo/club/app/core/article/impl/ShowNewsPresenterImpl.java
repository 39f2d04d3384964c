/*
 * Fetches news for the view and shows it, or reports a failure under error tag 101. The
 * constructor stores that value in the inherited tag field, and onFailure passes it to showError.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.ShowNewsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.ShowNewsApiService;
import com.lenovo.club.article.News;

public class ShowNewsPresenterImpl extends BasePresenterImpl<ShowNewsContract.View> implements ShowNewsContract.Presenter,ActionCallbackListner<News> {
    public static final int ERRER_TAG = 101;
    public ShowNewsPresenterImpl(){
        this.tag = ShowNewsPresenterImpl.ERRER_TAG;
    }
    @Override
    public void getNews() {
        // No wait dialog is used here, and with no view the request is not sent.
        if(mView!=null){
            ShowNewsApiService newsApiService = new ShowNewsApiService();
            newsApiService.executRequest(this);
        }
    }

    @Override
    public void onSuccess(News data, int tag) {
        if(mView!=null){
            mView.showNews(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null){
            mView.showError(error,tag);
        }
    }
}
