/*
 * Finds the element just before or just after a given value in an array, optionally wrapping
 * around the ends. The generic getLast and getNext find the first element that
 * ObjectUtils.isEquals matches to currentItem and step one back or one forward. If there is no
 * match, no array, or an end is reached without looping, they give defaultItem. The long and int
 * overloads turn their arrays into boxed arrays through ObjectUtils and delegate. The
 * three-argument overloads pass null as the default.
 */
package play.club.clubtag.utils;

public class ArrayUtils {

    private ArrayUtils() {
        // Throwing here means that even reflective construction fails, so the class is used only
        // through its static helpers.
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    public static <V> V getLast(V[] array, V currentItem, V defaultItem, boolean loop) {
        if (ArrayUtils.isEmpty(array)) {
            return defaultItem;
        }

        // -1 means no match. The loop breaks at the first match, so with duplicates such as {a, b,
        // a} and current a, the index is 0.
        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.isEquals(currentItem, array[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return defaultItem;
        }

        // Example: with {1, 2, 3} and current 1, the result is 3 when loop is true and defaultItem
        // otherwise.
        if (index == 0) {
            if (loop) {
                return array[array.length - 1];
            } else {
                return defaultItem;
            }
        }

        return array[index - 1];
    }

    public static <V> V getNext(V[] array, V currentItem, V defaultItem, boolean loop) {
        if (ArrayUtils.isEmpty(array)) {
            return defaultItem;
        }

        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.isEquals(currentItem, array[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return defaultItem;
        }

        // Example: with {1, 2, 3} and current 3, the result is 1 when loop is true and defaultItem
        // otherwise.
        if (index == array.length - 1) {
            if (loop) {
                return array[0];
            } else {
                return defaultItem;
            }
        }

        return array[index + 1];
    }

    /**
     * With null as the default, a miss, a null or empty array, or an end reached without looping
     * all give null.
     */
    public static <V> V getLast(V[] array, V currentItem, boolean loop) {
        return getLast(array, currentItem, null, loop);
    }

    public static <V> V getNext(V[] array, V currentItem, boolean loop) {
        return getNext(array, currentItem, null, loop);
    }

    public static long getLast(long[] array, long currentItem, long defaultItem, boolean loop) {
        // Unlike the generic versions, an empty primitive array throws here instead of giving the
        // default. A null array fails when its length is read.
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        // The default is boxed, so the generic call never gives null here, and its result is
        // unboxed on return.
        return getLast(ObjectUtils.transformLongArray(array), currentItem, defaultItem, loop);
    }

    public static long getNext(long[] array, long currentItem, long defaultItem, boolean loop) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformLongArray(array), currentItem, defaultItem, loop);
    }

    public static int getLast(int[] array, int currentItem, int defaultItem, boolean loop) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformIntArray(array), currentItem, defaultItem, loop);
    }

    public static int getNext(int[] array, int currentItem, int defaultItem, boolean loop) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformIntArray(array), currentItem, defaultItem, loop);
    }

}
