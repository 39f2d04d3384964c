package play.club.gallery.utils;

import android.content.Context;

/**
 * Saves the tag editor's draft where the gallery picker looks for it ({@link SPUtils}).
 */
public class SharedPreferencesHelper {

    public static final String KEY_ORIGINAL_PATHS = SPUtils.SP_KEY_DRAFTS_URIS;
    public static final String KEY_PHOTO_ITEMS = SPUtils.SP_KEY_DRAFTS_PHOTOS;

    public static void put(Context context, String key, String value) {
        SPUtils.setString(context, key, value);
    }
}
