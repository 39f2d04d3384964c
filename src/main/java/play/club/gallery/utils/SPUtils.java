package play.club.gallery.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The gallery's saved settings: the draft of a tagged-photo post (its picture uris and its photo
 * items, as JSON) that the picker offers to resume.
 */
public class SPUtils {

    static final String SP_NAME = "play_club_gallery";

    public static final String SP_KEY_DRAFTS_URIS = "drafts_uris";
    public static final String SP_KEY_DRAFTS_PHOTOS = "drafts_photos";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
