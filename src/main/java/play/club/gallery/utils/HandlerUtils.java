/*
 * Lazily makes one Handler on the main looper and shares it.
 */
package play.club.gallery.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared Handler on the main thread.
 */
public class HandlerUtils {

    /**
     * volatile, so that another thread sees the fully built Handler after the null check.
     */
    private static volatile Handler sMainHandler;

    public static Handler getMainHandler() {
        if (sMainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }
}
