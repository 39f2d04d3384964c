/*
 * Converts pixels to dp by dividing by the display density and rounding to nearest; e.g. 45 px at
 * density 2 gives 23.
 */
package play.club.clubtag.utils;

import android.content.Context;

/**
 * dp / px conversion.
 */
public class DensityUtils {

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
