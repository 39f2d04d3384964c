/*
 * Routes cache writes and reads to a CacheFile once setCache has supplied one, and otherwise to
 * the LruHelper singleton, which ignores the Context. Calling setCache with null switches back to
 * LruHelper.
 */
package com.lenovo.club.app.core.cache;

import android.content.Context;

import com.lenovo.club.app.core.cache.disklrucache.LruHelper;

/**
 * 数据缓存管理：默认使用磁盘LRU缓存（LruHelper），setCache后改用给定的文件缓存
 */
public class CacheManager {

    private CacheFile cache;

    public void setCache(CacheFile cache) {
        this.cache = cache;
    }

    public void saveDataToCache(Context context, String key, Object value) {
        if (cache != null) {
            cache.save(context, key, value);
        } else {
            LruHelper.getInstance().put(key, value);
        }
    }

    public <T> T getDataFromCache(Context context, String key, Class<T> clazz) {
        if (cache != null) {
            return cache.get(context, key, clazz);
        }
        // If LruHelper.init has not run yet, this gives null and writes are ignored.
        return LruHelper.getInstance().get(key, clazz);
    }
}
