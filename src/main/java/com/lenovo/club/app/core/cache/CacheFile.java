/*
 * Stores Serializable objects in one file per key under club_cache in the app cache directory,
 * named by LruHelper.hashKey of the key. save writes an object with Java serialization and get
 * reads it back. A missing file, a read error or an object of the wrong class all give null
 * instead of an exception.
 */
package com.lenovo.club.app.core.cache;

import android.content.Context;

import com.lenovo.club.app.core.cache.disklrucache.LruHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存：每个key一个文件（应用缓存目录下），内容为对象的Java序列化
 */
public class CacheFile {

    private static final String CACHE_DIR = "club_cache";

    private File getFile(Context context, String key) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            // The folder is created on first use, so both save and get can run before anything has
            // been stored.
            dir.mkdirs();
        }
        return new File(dir, LruHelper.hashKey(key));
    }

    public void save(Context context, String key, Object value) {
        // Values that are not Serializable, null among them, are dropped without writing anything.
        if (context == null || key == null || !(value instanceof Serializable)) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile(context, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> T get(Context context, String key, Class<T> clazz) {
        if (context == null || key == null) {
            return null;
        }
        File file = getFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object value = in.readObject();
            // An object of another class gives null, not a ClassCastException; for example, a
            // saved String read with Integer.class returns null.
            return clazz.isInstance(value) ? clazz.cast(value) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
