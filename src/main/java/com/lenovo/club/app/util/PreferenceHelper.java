/*
 * Stores and fetches single int, boolean and String values in a named, app-private
 * SharedPreferences file, and removes one key or empties the whole file. Every static method looks
 * the file up again by prefName on each call, so a write and a later read meet only when both pass
 * the same prefName and key. Nothing is cached in this class.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    /**
     * The write overloads differ only by value type. Each saves through commit, which writes to
     * disk before returning, and its boolean result is not passed back to the caller.
     */
    public static void write(Context context, String prefName, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void write(Context context, String prefName, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void write(Context context, String prefName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns 0 when the key is absent. SharedPreferences throws ClassCastException if the key
     * holds another type, such as a value saved by the String overload of write.
     */
    public static int readInt(Context context, String prefName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    public static int readInt(Context context, String prefName, String key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static boolean readBoolean(Context context, String prefName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    public static boolean readBoolean(Context context, String prefName, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Returns null for an absent key, so callers must handle null before using the result.
     */
    public static String readString(Context context, String prefName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    public static String readString(Context context, String prefName, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static void remove(Context context, String prefName, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every key in the prefName file, including keys that were not written through this
     * class.
     */
    public static void clean(Context context, String prefName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit();
        editor.clear();
        editor.commit();
    }
}
