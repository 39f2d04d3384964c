/*
 * Reads and writes typed values in one private SharedPreferences file named config, reached
 * through the application context. Each save method edits and applies a single key, and each
 * getter returns defValue when the key is absent.
 */
package com.lenovo.club.app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储（SharedPreferences）
 */
public class SharePrefUtil {

    /**
     * All keys share this one file, so reading a key with a getter of a different type than it was
     * saved with throws ClassCastException.
     */
    private static final String SP_NAME = "config";

    private SharePrefUtil() {
    }

    private static SharedPreferences getSp(Context context) {
        // Going through getApplicationContext reaches the same file whichever Context the caller
        // passes.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply updates memory at once, writes to disk in the background and returns nothing, so a
        // write failure is not reported to the caller.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // defValue may be null, in which case null comes back for a missing key.
        return getSp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }
}
