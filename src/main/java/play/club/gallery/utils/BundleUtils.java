/*
 * Makes keys by joining a type's canonical name, a dot and a name.
 */
package play.club.gallery.utils;

public class BundleUtils {
    private BundleUtils(){}

    public static String buildKey(Class<?> type, String name) {
        return type.getCanonicalName() + "." + name;
    }
}
