/*
 * Loads a user's timeline of posts and deletes posts. userTimeline can first serve a cached
 * Articles list, then always requests the page from the server. With a cache key, a successful
 * first page that has a non-null article list is saved back to the cache. deletePost hands the
 * article straight to DeleteArticle. Both methods do nothing when their listener is null.
 */
package com.lenovo.club.app.core.user.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.user.MyPostAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.DeleteArticle;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.user.RequestPostData;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;

/**
 * Desc: 我的帖子
 */

public class MyPostActionImpl extends BaseActionImpl implements MyPostAction {

    public MyPostActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", getClass().getSimpleName());
    }

    @Override
    public void userTimeline(final ActionCallbackListner<Articles> resultListner, final long userId, final long max_id, int options, boolean isRefresh, final String cacheKey) {
        if (resultListner == null) {
            return;
        }

        // The cache is read only for a first-page load that is not a refresh and has a key. For
        // example, max_id 0 with isRefresh false serves the cache, while max_id 120 or isRefresh
        // true does not.
        if (max_id <= 0 && !isRefresh && !TextUtils.isEmpty(cacheKey)) {
            Articles articles = cacheManager.getDataFromCache(mContext, cacheKey, Articles.class);
            if (articles != null) {
                // Cached data is reported with code 1. The network request below still runs, so
                // the listener can get onSuccess twice: cached data first, then fresh data.
                resultListner.onSuccess(articles, 1);
            }
        }

        ActionCallbackListner<Articles> listner = resultListner;

        if (!TextUtils.isEmpty(cacheKey)) {
            listner = new ActionCallbackListner<Articles>() {

                @Override
                public void onSuccess(Articles articles, int code) {
                    resultListner.onSuccess(articles, code);
                    // Only first pages (max_id 0 or less) are saved. Loading later pages therefore
                    // never overwrites the cached first page.
                    if (articles.getArticles() != null && max_id <= 0) saveDataToCache(cacheKey, articles);
                }

                @Override
                public void onFailure(ClubError error) {
                    resultListner.onFailure(error);
                }
            };
        }

        RequestPostData requestPostData = new RequestPostData(1);
        requestPostData.userTimeline(listner, userId, max_id, options);
    }

    @Override
    public void deletePost(ActionCallbackListner<Boolean> listner, Article article) {
        if (listner == null) {
            return;
        }

        // The article goes to DeleteArticle as given, with no null check here.
        DeleteArticle deletePost = new DeleteArticle(1);
        deletePost.deletePost(listner, article);
    }
}
