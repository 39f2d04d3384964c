package com.lenovo.club.app.core;

import com.lenovo.club.app.core.cache.CacheManager;

/**
 *
 * Description  : All the Action interface should extend this interface
 * 
 */
public interface BaseAction {

    CacheManager getCacheManager();

    /**
     * Stores a value in this action's cache under the given key.
     */
    void saveDataToCache(String key, Object value);
}
