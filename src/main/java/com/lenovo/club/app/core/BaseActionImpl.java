/*
 * Base for action classes. The constructor stores the Context, creates a CacheManager, and then
 * calls the subclass hook initBasicInfo, so the hook runs before any subclass constructor body or
 * field initialiser. saveDataToCache writes through that manager using the stored Context.
 */
package com.lenovo.club.app.core;

import android.content.Context;

import com.lenovo.club.app.core.cache.CacheManager;

/**
 *
 * Description  : 业务操作抽象类
 * 
 */

public abstract class BaseActionImpl implements BaseAction {

    protected CacheManager cacheManager;
    protected Context mContext;

    public BaseActionImpl(Context context) {
        this.mContext = context;
        this.cacheManager = new CacheManager();
        initBasicInfo();
    }

    @Override
    public void saveDataToCache(String key, Object value) {
        cacheManager.saveDataToCache(mContext, key, value);
    }

    @Override
    public CacheManager getCacheManager() {
        return cacheManager;
    }

    protected abstract void initBasicInfo();
}
