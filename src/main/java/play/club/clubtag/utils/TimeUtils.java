package play.club.clubtag.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time text.
 */
public class TimeUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(long timeInMillis) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date(timeInMillis));
    }
}
