/*
 * Loads one page of the home feed: feed shows the wait dialog, optionally shows the cached
 * HomeFeed, and then requests the page by feed id, page and info id. onSuccess caches the reply
 * under the view's key and shows it, while onFailure hides the dialog and reports the error with
 * the inherited tag.
 */
package com.lenovo.club.app.core.home.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeFeedContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeFeedApiService;
import com.lenovo.club.home.HomeFeed;

public class HomeFeedPresenterImpl extends BasePresenterImpl<HomeFeedContract.View> implements HomeFeedContract.Presenter,ActionCallbackListner<HomeFeed>{

    @Override
    public void onSuccess(HomeFeed data, int requestCode) {
        if(mView!=null){
            String cacheKey = mView.getCacheKey();
            // Unlike the all-tab presenters, this one saves and shows the reply without any null
            // or emptiness check.
            if(isCacheAvaliable()&&!TextUtils.isEmpty(cacheKey)){
                saveCacheData(cacheKey, data);
            }
            mView.showFeed(data);
            mView.hideWaitDailog();
        }
    }

    /**
     * Reads the cache only when the caller asks for it, the view's key is non-empty and the cache
     * is available; if no entry is found, nothing is shown.
     */
    private void showCacheData(boolean isShow) {
        if(isShow&&!TextUtils.isEmpty(mView.getCacheKey())&&isCacheAvaliable()){
            HomeFeed all = getCacheData(mView.getCacheKey(), HomeFeed.class);
            if(all!=null){
                mView.showFeed(all);
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null){
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void feed(String feedId, int page, int infoId, boolean isShowCache) {
        if(mView!=null){
            mView.showWaitDailog();
            // The cached page is shown before the request is built, so the view first shows stored
            // data and then the server reply.
            showCacheData(isShowCache);
            HomeFeedApiService apiService = new HomeFeedApiService();
            apiService.buildRequestParams(feedId,page,infoId);
            apiService.executRequest(this);
        }
    }
}
