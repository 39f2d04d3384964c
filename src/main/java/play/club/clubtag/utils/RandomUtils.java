package play.club.clubtag.utils;

import java.security.SecureRandom;

/**
 * Random text.
 */
public class RandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A string of the given number of random decimal digits. */
    public static String getRandomNumbers(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
