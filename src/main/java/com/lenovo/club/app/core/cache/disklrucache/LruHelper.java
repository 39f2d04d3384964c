/*
 * Keeps Serializable objects in a Glide DiskLruCache of at most 10 MB under club_lru in the app
 * cache directory, keyed by the MD5 hex of the caller's key. The one instance does nothing until
 * init opens the cache. put and get are synchronized, so edits and reads do not interleave. Each
 * failure is logged and becomes a no-op or a null result.
 */
package com.lenovo.club.app.core.cache.disklrucache;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 磁盘LRU缓存（应用缓存目录下），对象以Java序列化保存；init之前读写均不生效
 */
public class LruHelper {

    private static final String CACHE_DIR = "club_lru";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; DiskLruCache evicts least recently used entries beyond
     * this size.
     */
    private static final long MAX_SIZE = 10L * 1024 * 1024;

    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed object.
     */
    private static volatile LruHelper instance;

    private DiskLruCache diskLruCache;

    private LruHelper() {
    }

    public static LruHelper getInstance() {
        if (instance == null) {
            synchronized (LruHelper.class) {
                if (instance == null) {
                    instance = new LruHelper();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        // A second init keeps the cache already open. If opening failed, diskLruCache stays null
        // and a later init tries again.
        if (diskLruCache != null) {
            return;
        }
        try {
            // App version 1 and one value per entry, which is why put and get both use file index
            // 0.
            diskLruCache = DiskLruCache.open(new File(context.getCacheDir(), CACHE_DIR), 1, 1, MAX_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void put(String key, Object value) {
        if (diskLruCache == null || key == null || !(value instanceof Serializable)) {
            return;
        }
        DiskLruCache.Editor editor = null;
        try {
            editor = diskLruCache.edit(hashKey(key));
            // edit gives null while another edit of the same entry is open, and the write is then
            // skipped.
            if (editor == null) {
                return;
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(editor.getFile(0)))) {
                out.writeObject(value);
            }
            // The stream is closed by the try block before commit, so the whole serialized object
            // is in the file when it is published.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            if (editor != null) {
                // A write that failed partway is discarded, so the key keeps its earlier value or
                // stays absent.
                editor.abortUnlessCommitted();
            }
        }
    }

    public synchronized <T> T get(String key, Class<T> clazz) {
        if (diskLruCache == null || key == null) {
            return null;
        }
        try {
            DiskLruCache.Value value = diskLruCache.get(hashKey(key));
            if (value == null) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(value.getFile(0)))) {
                Object object = in.readObject();
                return clazz.isInstance(object) ? clazz.cast(object) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * key转为文件名可用的MD5十六进制串
     */
    public static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff turns a signed byte into 0–255, so each byte becomes two hex digits;
                // for example, -1 becomes ff. The 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Used if MD5 is unavailable: the string hash with the sign bit cleared; for example,
            // a hashCode of -5 gives 2147483643.
            return String.valueOf(key.hashCode() & 0x7fffffff);
        }
    }
}
