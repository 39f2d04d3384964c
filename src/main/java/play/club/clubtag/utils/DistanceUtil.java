package play.club.clubtag.utils;

import android.content.res.Resources;

/**
 * Sizes of the photo album grid.
 */
public class DistanceUtil {

    /** Pictures per row in the album grid. */
    private static final int COLUMNS = 3;

    /**
     * The side of one square cell of the album grid: the screen width shared by its columns.
     */
    public static int getActivityHeight() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / COLUMNS;
    }
}
