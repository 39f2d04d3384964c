/*
 * Stand-in for com.danikula.videocache.HttpProxyCacheServer (video cache library, not served). It
 * runs no local proxy: each url has a cache file (md5 of the url plus its extension, in the app's
 * cache folder "video-cache"), which the app's preloader fills; getProxyUrl gives that file's uri
 * once it exists, else the url itself, which the player then reads directly.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.danikula.videocache.headers.HeaderInjector;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final HeaderInjector headerInjector;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.headerInjector = builder.headerInjector;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    private File getCacheFile(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String name = md5(url);
        return new File(cacheRoot, TextUtils.isEmpty(extension) ? name : name + "." + extension);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private HeaderInjector headerInjector;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder headerInjector(HeaderInjector headerInjector) {
            this.headerInjector = headerInjector;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
