/*
 * Shows a wait dialog only if loading lasts longer than half a second, and reports a timeout after
 * five seconds. showPrograssDialog schedules two runnables on the main handler. hidePrograssDialog
 * clears mNeedShow so the delayed show does nothing, and cancelPrograssTimeOutRunnable also
 * removes the pending timeout. All state belongs to the instance, so one helper tracks one load at
 * a time.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import play.club.gallery.utils.HandlerUtils;

public class PrograssDialogHelper {

    private static final long TIME_PROGRASS = 5000;
    private static final long TIME = 500;
    private ProgressDialog mProgressDialog;
    private boolean mNeedShow = true;
    private Callback mCallback;

    private Handler mHandler;
    private boolean mPrograssTimeOut = false;

    class TimeOutRunnable implements Runnable {
        @Override
        public void run() {

            // Example: if hidePrograssDialog runs at 300 ms, mNeedShow is already false when this
            // fires at 500 ms, and nothing is shown. The Activity checks keep the dialog off a
            // window that is closing.
            if (mNeedShow && mProgressDialog != null && !mProgressDialog.isShowing()) {
                Context dialogContext = mProgressDialog.getContext();
                if (dialogContext != null && dialogContext instanceof Activity) {
                    Activity activity = (Activity) dialogContext;

                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        mProgressDialog.show();
                    }

                }
            }
        }
    }

    class PrograssTimeOutRunnable implements Runnable {

        @Override
        public void run() {

            // Nothing in this class sets the flag back to false, so isPrograssTimeOut stays true
            // for this instance after the first timeout.
            mPrograssTimeOut = true;
            if (mCallback != null) {
                mCallback.prograssTimeOut();
            }

        }
    }

    public interface Callback {
        void prograssTimeOut();
    }

    private TimeOutRunnable mTimeOutRunnable;
    private PrograssTimeOutRunnable mPrograssTimeOutRunnable;

    public PrograssDialogHelper() {
        init();
    }

    private void init() {
        mHandler = HandlerUtils.getMainHandler();
        mTimeOutRunnable = new TimeOutRunnable();
        mPrograssTimeOutRunnable = new PrograssTimeOutRunnable();
    }

    public void showPrograssDialog(Activity activity, Callback callback) {
        mCallback = callback;
        mNeedShow = true;
        mProgressDialog = DialogHelp.getWaitDialog(activity, "数据加载...");
        // Both delays count from this call on the uptime clock: the show runs at +500 ms and the
        // timeout at +5000 ms.
        mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME);
        mHandler.postAtTime(mPrograssTimeOutRunnable, SystemClock.uptimeMillis() + TIME_PROGRASS);
    }


    public void cancelPrograssTimeOutRunnable() {
        mHandler.removeCallbacks(mPrograssTimeOutRunnable);
        hidePrograssDialog();
    }

    /**
     * mTimeOutRunnable stays queued here. Clearing mNeedShow is what stops it from showing the
     * dialog later.
     */
    public void hidePrograssDialog() {
        mNeedShow = false;
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public boolean isPrograssTimeOut() {
        return mPrograssTimeOut;
    }
}
