package play.club.clubtag.utils;

/**
 * String checks.
 */
public class StringUtils {

    /** True for null, "" and text of only whitespace. */
    public static boolean isEmpty(CharSequence input) {
        if (input == null || input.length() == 0) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
