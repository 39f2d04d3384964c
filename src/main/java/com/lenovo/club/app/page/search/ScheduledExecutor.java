/*
 * Lazily created singleton that tracks one delayed task at a time. Each schedule call cancels the
 * previous future, interrupting it if it is running, before queuing the new runnable.
 */
package com.lenovo.club.app.page.search;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutor {

    /**
     * Static pool of ten threads, shared by every schedule call.
     */
    private static ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(10);
    private ScheduledFuture<?> scheduledFuture;

    private volatile static ScheduledExecutor instance;

    private ScheduledExecutor() {
    }

    public static ScheduledExecutor getInstance() {
        if (instance == null) {
            synchronized (ScheduledExecutor.class) {
                // Double-checked locking: the volatile field makes the built instance visible to
                // other threads.
                if (instance == null) {
                    instance = new ScheduledExecutor();
                }
            }
        }
        return instance;
    }

    public void schedule(Runnable runnable, long delay) {
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
        }
        scheduledFuture = scheduledExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public void cancle() {
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
        }
    }

}
