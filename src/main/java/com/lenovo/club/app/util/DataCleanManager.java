/*
 * Deletes everything under a cache directory but keeps the directory itself. cleanInternalCache
 * applies this to the context's cache dir and cleanCustomCache to any given directory, both
 * through one recursive helper.
 */
package com.lenovo.club.app.util;

import android.content.Context;

import java.io.File;

/**
 * 清除应用缓存：内部缓存目录、指定目录里的文件
 */
public class DataCleanManager {

    /**
     * 清除 /data/data/包名/cache 下的内容
     */
    public static void cleanInternalCache(Context context) {
        if (context != null) {
            deleteFilesByDirectory(context.getCacheDir());
        }
    }

    /**
     * 清除指定目录下的内容（目录本身保留）
     */
    public static void cleanCustomCache(File directory) {
        deleteFilesByDirectory(directory);
    }

    /**
     * Recursion empties each subdirectory before deleting it, because File.delete refuses a
     * non-empty directory; individual delete failures are ignored.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
