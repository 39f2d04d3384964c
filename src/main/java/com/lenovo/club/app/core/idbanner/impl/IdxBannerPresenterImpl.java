/*
 * Loads index banners by type, showing any cached copy before requesting fresh data, and acts as
 * the request's own callback. Both getBanners overloads show the wait dialog and, when caching is
 * available, show the IdxBanners stored under a type-specific key. They then start a
 * BannersApiService request. onSuccess hides the dialog, shows the new data and overwrites that
 * type's cache entry. onFailure hides the dialog and reports the error. Each method does nothing
 * while no view is attached.
 */
package com.lenovo.club.app.core.idbanner.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.idbanner.IdxBannerContact;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.banner.BannersApiService;
import com.lenovo.club.banners.IdxBanners;

public class IdxBannerPresenterImpl extends BasePresenterImpl<IdxBannerContact.View> implements IdxBannerContact.Presenter<IdxBannerContact.View>, ActionCallbackListner<IdxBanners>{
	/**
	 * This prefix comes from the runtime class name, and the banner type is appended to it to give
	 * one cache entry per type. For example, type 2 gives
	 * "IdxBannerPresenterImplIDX_BUTTON_CACHE_KEY_2".
	 */
	private final String IDX_BUTTON_CACHE_KEY = this.getClass().getSimpleName()+"IDX_BUTTON_CACHE_KEY_";
	@Override
	public void getBanners(int type, boolean refresh) {
		if(mView!=null) {
       	    mView.showWaitDailog();
            if(isCacheAvaliable()){
                IdxBanners cache = getCacheData(IDX_BUTTON_CACHE_KEY+type,IdxBanners.class);
                if(cache!=null){
                    mView.showBanners(cache,type);
                }
            }
            // The request is sent even after a cached copy was shown, so the view can get
            // showBanners twice: first the cached data, then the fresh data from onSuccess.
            new BannersApiService().buildRequestParams(type,type).executRequest(this);
        }
	}

    @Override
    public void getBanners(int type, String city_id, boolean refresh) {
        if(mView!=null) {
            mView.showWaitDailog();
            if(isCacheAvaliable()){
                IdxBanners cache = getCacheData(IDX_BUTTON_CACHE_KEY+type,IdxBanners.class);
                if(cache!=null){
                    mView.showBanners(cache,type);
                }
            }
            // This follows the same flow with city_id added to the request, but the cache key
            // depends only on type, so banners for different cities share one entry.
            new BannersApiService().buildRequestParams(type,city_id,type).executRequest(this);
        }
    }


    @Override
    public void onSuccess(IdxBanners data, int type) {
        if(mView!=null) {
            mView.hideWaitDailog();
            mView.showBanners(data,type);
            // The type passed into onSuccess picks the entry that the next getBanners call for
            // that type will read.
            if(isCacheAvaliable()){
                saveCacheData(IDX_BUTTON_CACHE_KEY+type,data);
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null) {
            mView.hideWaitDailog();
            // The dialog opened in getBanners is hidden before the error and the inherited tag are
            // handed to the view.
            mView.showError(error,tag);
        }
    }
}
