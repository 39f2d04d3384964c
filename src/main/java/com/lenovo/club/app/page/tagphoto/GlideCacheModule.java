/*
 * Sets Glide's in-memory cache to an LRU cache sized at the VM's maximum heap divided by sixteen,
 * and registers no components.
 */
package com.lenovo.club.app.page.tagphoto;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class GlideCacheModule implements GlideModule {
    @Override public void applyOptions(Context context, GlideBuilder builder) {
        // The heap limit is cast to int before the division; a 256 MB limit gives 268435456 / 16,
        // which is 16 MB of cache.
        int cacheSize100MegaBytes = (int) Runtime.getRuntime().maxMemory() /16;
        builder.setMemoryCache(new LruResourceCache(cacheSize100MegaBytes));

    }

    @Override public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
