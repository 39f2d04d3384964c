/*
 * Empties the app's internal cache directory and, when external storage provides one, the external
 * cache directory too, keeping both directories themselves.
 */
package com.lenovo.club.app.util;

import com.lenovo.club.app.AppContext;

/**
 * 升级后首次启动时清除旧版本留下的缓存
 */
public class ClearCacheUtil {

    public static void clearCache() {
        AppContext context = AppContext.getInstance();
        if (context == null) {
            return;
        }
        DataCleanManager.cleanInternalCache(context);
        if (context.getExternalCacheDir() != null) {
            DataCleanManager.cleanCustomCache(context.getExternalCacheDir());
        }
    }
}
