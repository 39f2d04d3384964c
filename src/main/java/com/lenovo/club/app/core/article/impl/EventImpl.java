/*
 * Loads article lists for a circle, answering from the cache when allowed and otherwise from the
 * network. initBasicInfo records the class's simple name as the "PageInfo" extra property in the
 * shared request config. getArticleList returns a cached list at once and sends no request. On a
 * miss, or when the cache is skipped, it asks LoadArticleList for the page and, when a cache key
 * is given, stores the result afterwards.
 */
package com.lenovo.club.app.core.article.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.article.PostAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.LoadArticleList;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.article.Articles;

public class EventImpl extends BaseActionImpl implements PostAction {
    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", getClass().getSimpleName());
    }

    public EventImpl(Context context) {
        super(context);
    }


    @Override
    public void getArticleList(final ActionCallbackListner<Articles> resultListner, int action, int boardId, long circleId,
            long lastRecordId, int channelType, boolean preload, boolean readAsCache, String cacheKey) {
        if (resultListner == null) {
            return;
        }
        if (!readAsCache && !TextUtils.isEmpty(cacheKey)) {
            Articles object = cacheManager.getDataFromCache(mContext, cacheKey, Articles.class);
            if (object != null) {
                // A cache hit ends the call here, so no fresh data is fetched.
                resultListner.onSuccess(object, action);
                return;
            }
        }
        // The listener is wrapped only when a key exists: it sees the data first, and then the
        // data is saved under cacheKey.
        ActionCallbackListner<Articles> targetLisner = !TextUtils.isEmpty(cacheKey) ? new ActionCallbackListner<Articles>() {
            public void onSuccess(Articles data, int type) {
                resultListner.onSuccess(data, type);
                saveDataToCache(cacheKey, data);
            }

            public void onFailure(ClubError error) {
                resultListner.onFailure(error);
            }
        } : resultListner;
        // channelType goes both to the LoadArticleList constructor and to the request itself.
        new LoadArticleList(102, channelType, preload).executRequest(targetLisner, action, circleId, lastRecordId, channelType);
    }
}
