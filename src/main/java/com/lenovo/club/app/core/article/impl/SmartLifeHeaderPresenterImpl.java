/*
 * Loads the smart-life header types and, when allowed, shows a cached copy before the network
 * answer arrives. The cache key comes from the view's getCacheKey, which is given this class's
 * simple name; an empty key turns caching off for both reading and saving. A successful response
 * is cached before it is shown. Either callback closes the wait dialog that querySmartLifeHeader
 * opens.
 */
package com.lenovo.club.app.core.article.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.SmartLifeHeaderContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.SmartLifeHeaderApiService;
import com.lenovo.club.article.SmartLifeHeaderTypes;

public class SmartLifeHeaderPresenterImpl extends BasePresenterImpl<SmartLifeHeaderContract.View> implements SmartLifeHeaderContract.Presenter,ActionCallbackListner<SmartLifeHeaderTypes> {

    @Override
    public void querySmartLifeHeader(int page, int pagesize, boolean forceRefresh) {

        if (mView != null) {
            mView.showWaitDailog();
            showCacheData(forceRefresh);
            new SmartLifeHeaderApiService().
                    buildRequestParams(page,pagesize)
                    .executRequest(this);
        }
    }

    /**
     * Called only after mView was checked non-null. forceRefresh skips the cache, and a null cache
     * entry shows nothing, leaving the view to wait for the response.
     */
    private void showCacheData(boolean forceRefresh){
        String cacheKey = getClass().getSimpleName();
        if(!forceRefresh &&
                !TextUtils.isEmpty(mView.getCacheKey(cacheKey))
                &&isCacheAvaliable()){
            SmartLifeHeaderTypes data=
                    getCacheData(mView.getCacheKey(cacheKey),SmartLifeHeaderTypes.class);
            if(data!=null){
                mView.showHeader(data);
            }
        }
    }

    @Override
    public void onSuccess(SmartLifeHeaderTypes data, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            String cacheKey = mView.getCacheKey(getClass().getSimpleName());
            if (isCacheAvaliable()  && !TextUtils.isEmpty(cacheKey)) {
                saveCacheData(cacheKey, data);
            }
            mView.showHeader(data);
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
