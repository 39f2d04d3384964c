package tv.ixtavik.commentlib;

import android.util.Log;

/**
 * Where the comment module hands the exceptions it catches: getInstance() is the one instance,
 * handle(e) logs e.
 */
public class MDExceptionHandler {
    private static final String TAG = "MDExceptionHandler";
    private static volatile MDExceptionHandler instance;

    public static MDExceptionHandler getInstance() {
        if (instance == null) {
            synchronized (MDExceptionHandler.class) {
                if (instance == null) {
                    instance = new MDExceptionHandler();
                }
            }
        }
        return instance;
    }

    public void handle(Throwable e) {
        Log.e(TAG, "comment module error", e);
    }
}
