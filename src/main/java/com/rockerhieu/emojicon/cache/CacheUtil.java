/*
 * Reads and writes string values in one private SharedPreferences file named by EMOJI_CAHE. A
 * missing key reads as an empty string. Saving uses commit, which writes synchronously and returns
 * whether it succeeded.
 */
package com.rockerhieu.emojicon.cache;

import android.content.Context;

public class CacheUtil {
    public static final String EMOJI_CAHE = "emojiChae";

    public static String getTimeCacheInfo(Context context, String key) {
        return context.getSharedPreferences(EMOJI_CAHE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean saveTimeCacheInfo(Context context, String key, String value) {
        return context.getSharedPreferences(EMOJI_CAHE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
