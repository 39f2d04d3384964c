package play.club.photopreview.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the photo preview.
 */
public class ClubPhotoPickerUtil {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
