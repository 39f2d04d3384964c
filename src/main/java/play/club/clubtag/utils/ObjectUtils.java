/*
 * Equality that allows null, and boxing copies of primitive arrays.
 */
package play.club.clubtag.utils;

/**
 * Object helpers.
 */
public class ObjectUtils {

    /** Equal when both are null or a.equals(b). */
    public static boolean isEquals(Object actual, Object expected) {
        // The identity check also covers both being null; a null actual with a non-null expected
        // gives false without calling equals.
        return actual == expected || (actual != null && actual.equals(expected));
    }

    /** long[] to Long[]. */
    public static Long[] transformLongArray(long[] source) {
        Long[] destin = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            // Each element is autoboxed; a null source array throws at source.length.
            destin[i] = source[i];
        }
        return destin;
    }

    /** int[] to Integer[]. */
    public static Integer[] transformIntArray(int[] source) {
        Integer[] destin = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }
}
