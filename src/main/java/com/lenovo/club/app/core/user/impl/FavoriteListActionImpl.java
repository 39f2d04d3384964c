/*
 * Loads a user's favorites, optionally showing cached data first. getFavorites returns at once
 * when no listener is given. Unless isRefresh is set, a cached Favorites under cacheKey is handed
 * to the listener with either set to 0. A server request always follows, so the listener can get
 * onSuccess twice, once from the cache and once from the server.
 */
package com.lenovo.club.app.core.user.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.user.FavoriteListAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.favorite.AsyncFavoriteList;
import com.lenovo.club.favorite.Favorites;

public class FavoriteListActionImpl extends BaseActionImpl implements FavoriteListAction {

    public FavoriteListActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
    }

    @Override
    public void getFavorites(ActionCallbackListner<Favorites> resultListner, long uid, int pagesize, boolean isRefresh, String cacheKey) {
        if (resultListner == null){
            return;
        }
        // get data from cache
        if (!isRefresh && !TextUtils.isEmpty(cacheKey)) {
            // A null from the cache only skips the early callback; the server request below still
            // runs.
            Favorites caches = cacheManager.getDataFromCache(mContext, cacheKey, Favorites.class);
            if (caches != null){
                resultListner.onSuccess(caches, 0);
            }
        }
        // get data from server
        AsyncFavoriteList asyncFavoriteList = new AsyncFavoriteList(pagesize);
        asyncFavoriteList.executRequest(resultListner, uid);
    }
}
