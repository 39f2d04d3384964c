/*
 * Estimates the current server clock from one shared, lazily created instance. refresh stores a
 * server timestamp together with the device's elapsed realtime at that moment, and
 * provideServerTime adds the time elapsed since then.
 */
package com.lenovo.club.app.page.shopcart.items;

import android.os.SystemClock;

public class ServerTimeProvider {

    private long mLocalTime;
    private long mServerTime;

    private ServerTimeProvider() {
    }

    static class Holder {
        private static ServerTimeProvider mInstance = new ServerTimeProvider();
    }

    public static ServerTimeProvider getInstance() {
        return Holder.mInstance;
    }

    public void refresh(long serverTime) {
        this.mLocalTime = SystemClock.elapsedRealtime();
        this.mServerTime = serverTime;
    }

    public long provideServerTime() {
        long local = SystemClock.elapsedRealtime();
        // Elapsed realtime does not change when the wall clock is changed. For example,
        // refresh(1000000) at elapsed 5000 and a call at elapsed 8000 gives 1003000. Before any
        // refresh, both fields are 0, so the result is just the device uptime in milliseconds.
        return mServerTime + (local - mLocalTime);
    }

}
