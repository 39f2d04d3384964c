/*
 * Puts a class's canonical name in front of a key, so class com.x.Foo and key id give
 * com.x.Foo.id.
 */
package play.club.clubtag.utils;

public class BundleUtils {

    private BundleUtils() {}

    public static String buildKey(Class<?> clazz, String key) {
        return clazz.getCanonicalName() + "." + key;
    }

}
