/*
 * Loads a page of WantoBuy articles and shows them, with a wait dialog around the request and
 * failures reported under the fixed tag 111.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.WantoBuyArticlesContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.WantoBuyArticlesApi;
import com.lenovo.club.article.WantoBuyArticles;

public class WantoBuyArticlesPresenterImpl extends BasePresenterImpl<WantoBuyArticlesContract.View> implements WantoBuyArticlesContract.Presenter,ActionCallbackListner<WantoBuyArticles> {
    public static final int TYPE_WANTOBUY_ARTICLE_LIST = 111;
    @Override
    public void getWantoBuyArticles(long lastTime,int pagesize,int page) {
        // A negative page size becomes 20, so -1 is sent as 20; zero and positive sizes pass
        // through unchanged, so 0 is sent as 0.
        if(pagesize < 0){
            pagesize = 20;
        }
        if(mView!=null){
            mView.showWaitDailog();
            WantoBuyArticlesApi api =  new WantoBuyArticlesApi();
            api.buildRequestParams(lastTime,pagesize,page)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(WantoBuyArticles data, int tag) {
        // The dialog is closed before the articles are shown; with no view, both steps are
        // skipped.
        if(mView!=null){
            mView.hideWaitDailog();
            mView.showWantoBuyArticles(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null){
            mView.hideWaitDailog();
            mView.showError(error,TYPE_WANTOBUY_ARTICLE_LIST);
        }
    }
}
