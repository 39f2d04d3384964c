/*
 * Loads one page of the V2 home feed in the same way as the first feed presenter, but with
 * HomeFeedV2 and HomeFeedV2ApiService. feedV2 shows the wait dialog, optionally shows the cached
 * copy, and sends the request; onSuccess caches and shows the reply, and onFailure hides the
 * dialog and reports the error.
 */
package com.lenovo.club.app.core.home.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeFeedV2Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeFeedV2ApiService;
import com.lenovo.club.home.HomeFeedV2;

public class HomeFeedV2PresenterImpl extends BasePresenterImpl<HomeFeedV2Contract.View> implements HomeFeedV2Contract.Presenter, ActionCallbackListner<HomeFeedV2> {

    @Override
    public void onSuccess(HomeFeedV2 data, int requestCode) {
        if(mView!=null){
            String cacheKey = mView.getCacheKey();
            // The reply is cached whenever the key is non-empty and the cache is available, even
            // if the data is null.
            if(isCacheAvaliable()&&!TextUtils.isEmpty(cacheKey)){
                saveCacheData(cacheKey, data);
            }
            mView.showFeed(data);
            mView.hideWaitDailog();
        }
    }

    /**
     * All three conditions must hold before the cache is read; a missing entry shows nothing.
     */
    private void showCacheData(boolean isShow) {
        if(isShow&&!TextUtils.isEmpty(mView.getCacheKey())&&isCacheAvaliable()){
            HomeFeedV2 allV2 = getCacheData(mView.getCacheKey(), HomeFeedV2.class);
            if(allV2!=null){
                mView.showFeed(allV2);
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
    public void feedV2(String feedId, int page, int infoId, boolean isShowCache) {
        if(mView!=null){
            mView.showWaitDailog();
            // The cached content is shown before the request is built, so it appears ahead of any
            // server reply.
            showCacheData(isShowCache);
            HomeFeedV2ApiService apiService = new HomeFeedV2ApiService();
            apiService.buildRequestParams(feedId,page,infoId);
            apiService.executRequest(this);
        }
    }
}
