package play.club.clubtag.utils;

/**
 * Builds extra/bundle keys unique to a class.
 */
public class KeyUtils {

    /** Class a.B with name "id" gives "a.B.id". */
    public static String buildKey(Class<?> type, String name) {
        return type.getCanonicalName() + "." + name;
    }
}
