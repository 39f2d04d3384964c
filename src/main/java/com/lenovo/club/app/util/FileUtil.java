/*
 * Helpers for app files: naming a file from a path or URL, choosing storage directories (image
 * cache, log) with fallbacks when external storage is missing, measuring and formatting sizes,
 * recursive deletion, reading a stream into bytes, and normalising paths. The directory getters
 * create missing folders before returning their paths.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lenovo.club.app.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具：文件名、目录大小、缓存/日志目录、路径清理
 */
public class FileUtil {

    /**
     * 路径里最后一个 "/" 之后的部分（去掉 url 的参数），空路径返回 ""
     */
    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        String path = filePath;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 应用在外部存储的 type 目录（Environment.DIRECTORY_*），不可用时用内部 files 目录
     */
    public static String getBaseFilePath(String type) {
        Context context = AppContext.getInstance();
        // Fallback order: with no context, the public external storage root is used; with a
        // context but no external files dir, the internal files dir is used. A null type means the
        // base directory itself.
        File dir = context == null ? null : context.getExternalFilesDir(type);
        if (dir == null) {
            File base = context == null ? Environment.getExternalStorageDirectory() : context.getFilesDir();
            dir = type == null ? base : new File(base, type);
        }
        return dir.getAbsolutePath();
    }

    /**
     * 图片缓存目录
     */
    public static String getImageCacheDir() {
        Context context = AppContext.getInstance();
        // Prefers the external cache and falls back to the internal cache when external storage is
        // unavailable; the "image" subfolder is created on first use.
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 图片缓存目录下名为 name 的文件路径
     */
    public static String getImgFilePath(String name) {
        return getImgFilePath(name, "");
    }

    public static String getImgFilePath(String name, String suffix) {
        // suffix is concatenated verbatim, so name "a" with ".png" gives ".../image/a.png".
        return new File(getImageCacheDir(), name + suffix).getAbsolutePath();
    }

    /**
     * 日志目录下的文件（目录不存在时创建目录）
     */
    public static File getLogFile(String fileName) {
        // Logs live in a "log" folder under getBaseFilePath(null), so they follow the same
        // external-then-internal fallback.
        File dir = new File(getBaseFilePath(null), "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * 目录（或文件）占用的字节数
     */
    public static long getDirSize(File dir) {
        // A null or missing file counts as 0 bytes, and a plain file counts as its own length.
        // Directories are summed recursively, with the directory entries themselves adding
        // nothing.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * 字节数转 "B/KB/MB/GB"，保留两位小数
     */
    public static String formatFileSize(long fileS) {
        // Thresholds are 1024, 1024² and 1024³. For example, 1536 gives "1.50KB" and exactly
        // 1048576 gives "1.00MB".
        DecimalFormat df = new DecimalFormat("#0.00");
        if (fileS < 1024) {
            return df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    /**
     * 字节数转 "KB/M"，保留一位小数
     */
    public static String getFileSize(long size) {
        // Non-positive sizes print as "0KB". For example, 512 gives "0.5KB" and 1572864 gives
        // "1.5M"; there is no GB step, so large sizes stay in M.
        if (size <= 0) {
            return "0KB";
        }
        DecimalFormat df = new DecimalFormat("#0.0");
        if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        }
        return df.format((double) size / 1048576) + "M";
    }

    /**
     * 删除文件或目录
     */
    public static boolean deleteFileWithPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return deleteFile(new File(filePath));
    }

    /**
     * Works depth-first so children are gone before the directory delete. The returned value
     * reflects only the top-level delete, so it is false if any child survived.
     */
    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        return file.delete();
    }

    /**
     * 读完输入流的全部字节（不关闭流）
     */
    public static byte[] toBytes(InputStream in) throws IOException {
        // Reads 4 KB chunks until read returns -1; the stream stays open and the caller must close
        // it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * 去掉路径中的 "."、".." 段（防目录穿越），".." 不会越过路径的开头
     */
    public static String sanitizePathTraversal(String path) {
        if (path == null) {
            return null;
        }
        // ".." segments are dropped, not resolved against the previous segment: "/a/../b/./c"
        // becomes "/a/b/c". Backslashes become '/' before splitting, and empty segments from "//"
        // vanish. The absolute flag checks only the original '/', so "\a" becomes the relative
        // path "a".
        boolean absolute = path.startsWith("/");
        List<String> parts = new ArrayList<>();
        for (String part : path.replace('\\', '/').split("/")) {
            if (part.isEmpty() || ".".equals(part) || "..".equals(part)) {
                continue;
            }
            parts.add(part);
        }
        return (absolute ? "/" : "") + TextUtils.join("/", parts);
    }
}
