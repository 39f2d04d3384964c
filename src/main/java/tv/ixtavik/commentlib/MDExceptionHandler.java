package tv.ixtavik.commentlib;

import android.util.Log;

/**
 * Where the comment module hands the exceptions it catches: a() is the one instance, a(e) logs e.
 */
public class MDExceptionHandler {
    private static final String TAG = "MDExceptionHandler";
    private static volatile MDExceptionHandler instance;

    public static MDExceptionHandler a() {
        if (instance == null) {
            synchronized (MDExceptionHandler.class) {
                if (instance == null) {
                    instance = new MDExceptionHandler();
                }
            }
        }
        return instance;
    }

    public void a(Throwable e) {
        Log.e(TAG, "comment module error", e);
    }
}
