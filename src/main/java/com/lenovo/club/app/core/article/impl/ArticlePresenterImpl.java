/*
 * Fetches article lists for a view from ArticlesApiService, may show cached data first, and saves
 * each successful result under the view's cache key. Each request method falls back to a page size
 * of 20 when given a negative one and shows a wait dialog. It may then show cached articles
 * through showCacheData and starts a request with this presenter as the callback. onSuccess writes
 * the result to the cache before showing it, so a later call can show it at once. The four request
 * methods differ only in which values they place in the service's parameter list.
 */
package com.lenovo.club.app.core.article.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.ArticleContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.ArticlesApiService;
import com.lenovo.club.article.Articles;

public class ArticlePresenterImpl extends BasePresenterImpl<ArticleContract.View> implements
        ArticleContract.Presenter<ArticleContract.View>,
        ActionCallbackListner<Articles> {

    /**
     * This default page size is used whenever a caller passes a negative size, while zero is kept
     * as it is.
     */
    private final int mPageSize = 20;

    @Override
    public void onSuccess(Articles data, int action) {
        if (mView != null) {
            String key = mView.getCacheKey();
            // Saving needs both a non-empty key from the view and an available cache, and
            // otherwise the data is only shown.
            if (!TextUtils.isEmpty(key) && this.isCacheAvaliable()) {
                this.saveCacheData(key, data);
            }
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

    @Override
    public void getRecommendArticles(long userId, long channelType, int page2, int pageSize, boolean readAsCache) {
        // Example: pageSize -1 becomes 20, and pageSize 0 stays 0.
        pageSize = (pageSize < 0) ? mPageSize : pageSize;
        if (mView != null) {
            mView.showWaitDailog();
            showCacheData(readAsCache);
            new ArticlesApiService().buildRequestParams(userId, channelType, page2, pageSize, 100).executRequest(ArticlePresenterImpl.this);
        }
    }

    /**
     * Cached articles are shown only when readAsCache is false, the view gives a non-empty key and
     * the cache is available. It reads mView directly, so every caller checks it for null first.
     * Nothing is shown when the cache holds no entry. The network request still follows, so the
     * view can receive the cached list and then the fresh one.
     */
    private void showCacheData(boolean readAsCache) {
        if (!readAsCache && !TextUtils.isEmpty(mView.getCacheKey()) && this.isCacheAvaliable()) {
            Articles newsData = getCacheData(mView.getCacheKey(), Articles.class);
            if (newsData != null) {
                mView.showArticles(newsData);
            }
        }
    }

    @Override
    public void getArticlesTimeline(int page2, long userId, int cid, int pageSize, boolean readAsCache) {
        pageSize = (pageSize < 0) ? mPageSize : pageSize;
        if (mView != null) {
            mView.showWaitDailog();
            showCacheData(readAsCache);
            new ArticlesApiService().buildRequestParams(userId, 0L, cid, pageSize, page2).executRequest(ArticlePresenterImpl.this);
        }
    }

    @Override
    public void getArticlesTimeline(int action, long userId, String lastArticleId, int pageSize, boolean readAsCache) {
        pageSize = (pageSize < 0) ? mPageSize : pageSize;
        if (mView != null) {
            mView.showWaitDailog();
            showCacheData(readAsCache);
            // lastArticleId must be a decimal number string, or Long.parseLong throws
            // NumberFormatException before the request is sent.
            new ArticlesApiService().buildRequestParams(userId, 0L, Long.parseLong(lastArticleId), pageSize, action).executRequest(ArticlePresenterImpl.this);
        }
    }

    @Override
    public void getArticlesTimeline(int action, long userId, int channelId, int typeId, int lastItem, int pageSize, boolean readAsCache) {
        pageSize = (pageSize < 0) ? mPageSize : pageSize;
        if (mView != null) {
            mView.showWaitDailog();
            showCacheData(readAsCache);
            new ArticlesApiService().buildRequestParams(userId, 0L, channelId, typeId, lastItem, pageSize, action).executRequest(ArticlePresenterImpl.this);
        }
    }
}
