/*
 * Loads home page articles for a view. A negative page size becomes 20, cached data may be shown
 * before the request, and each successful result is saved under the view's cache key before it is
 * shown. Errors hide the wait dialog and are shown with the base tag.
 */
package com.lenovo.club.app.core.article.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.HomeArticlesContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.HomeArticlesApiService;
import com.lenovo.club.article.HomeArticles;

/**
 * 首页数据Presenter
 */
public class HomeArticlesPresenterImpl extends BasePresenterImpl<HomeArticlesContract.View>
        implements HomeArticlesContract.Presenter, ActionCallbackListner<HomeArticles> {

    @Override
    public void getHomeArticles(long userId, int i, int pageSize, boolean readAsCache) {
        // Example: -5 becomes 20, while 0 is left unchanged.
        pageSize = (pageSize < 0) ? 20 : pageSize;
        if (mView != null) {
            mView.showWaitDailog();
            showCacheData(readAsCache);
            // The second argument is fixed at 0L, and i is passed in third place.
            new HomeArticlesApiService().buildRequestParams(userId,
                    0L, i, pageSize)
            .executRequest(this);
        }
    }

    @Override
    public void onSuccess(HomeArticles data, int action) {
        if (mView != null) {
            String key = mView.getCacheKey();
            if (!TextUtils.isEmpty(key) && this.isCacheAvaliable()) {
                this.saveCacheData(key, data);
            }
            mView.showHomeArticles(data);
            mView.hideWaitDailog();
        }
    }

    /**
     * Runs only when readAsCache is false, the view has a key and the cache is available. The
     * caller has already checked mView for null. The network request still follows, so both cached
     * and fresh data may reach showHomeArticles.
     */
    private void showCacheData(boolean readAsCache) {
        if (!readAsCache && !TextUtils.isEmpty(mView.getCacheKey()) && this.isCacheAvaliable()) {
            HomeArticles newsData = getCacheData(mView.getCacheKey(), HomeArticles.class);
            if (newsData != null) {
                mView.showHomeArticles(newsData);
            }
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
