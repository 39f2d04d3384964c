/*
 * Runs doInBackground on a single worker thread that every instance shares, then passes the result
 * to onAcquireDataComplete through a Handler. The executor is static and single-threaded, so tasks
 * from all instances run one at a time in submission order.
 */
package com.rockerhieu.emojicon.commom;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MyAsycTask<E> {
    private static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static final int MESSAGE_POST_RESULT = 200;
    /**
     * The Handler is bound to the Looper of the thread that constructs the task, so the result
     * callback runs on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MESSAGE_POST_RESULT) {
                E result = (E) msg.obj;
                onAcquireDataComplete(result);
            }
            return false;
        }
    });

    public void execute() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                E result = doInBackground();
                Message.obtain(handler, MESSAGE_POST_RESULT, result).sendToTarget();
            }
        });
    }

    public abstract E doInBackground();

    public abstract void onAcquireDataComplete(E data);
}
