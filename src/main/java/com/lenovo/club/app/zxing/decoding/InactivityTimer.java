/*
 * Finishes an activity after five minutes without a call to onActivity. The constructor starts the
 * countdown, and each onActivity removes the pending finisher and posts it again, restarting the
 * full delay. shutdown cancels the finisher. The handler uses the main looper, so finish runs on
 * the main thread.
 */
package com.lenovo.club.app.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页长时间无操作（5 分钟没有 onActivity）时关闭页面
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(final Activity activity) {
        this.activity = activity;
        this.finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    public void onActivity() {
        // Removing first keeps at most one pending finisher, so repeated calls only move the
        // deadline.
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
