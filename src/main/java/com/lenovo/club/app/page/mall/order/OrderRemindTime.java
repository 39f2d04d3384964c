/*
 * A process-wide singleton that ticks about once a second on a Handler and passes an estimated
 * server time to OrderRemindObservable. setServiceTime anchors the clock by pairing a server
 * timestamp with elapsedRealtime at that moment. The loop stops itself once the observable is
 * empty, and it pauses or resumes through BackgroundScreenListener callbacks. start restarts
 * ticking without re-anchoring, and mHasLoop records whether a tick chain is running.
 */
package com.lenovo.club.app.page.mall.order;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.safeenv.BackgroundScreenListener;

/**
 *  单例模式 <br>
 *  订单时间轮询 每秒回调一次
 */
public class OrderRemindTime implements BackgroundScreenListener.Observer {

    private final String TAG = this.getClass().getSimpleName().toLowerCase();
    private static volatile OrderRemindTime instance;
    /**
     * Set by setServiceTime and never reset in this class.
     */
    public boolean mIsInit = false;
    public boolean mHasLoop = false;
    private long startTime;
    private long serviceTime;

    private static final int ORDER_REMIND = 10;

    public static OrderRemindTime getInstance() {

        if (instance == null) {
            synchronized (OrderRemindTime.class) {
                if (instance == null) {
                    instance = new OrderRemindTime();
                }
            }
        }

        return instance;
    }

    public long getCurrentTime() {
        Logger.debug(TAG,"serviceTime=" + serviceTime + " startTime = " + startTime + "  " + SystemClock.elapsedRealtime());
        // Adds the monotonic time elapsed since anchoring; for example, a server time of 1,000,000
        // set at elapsed 5,000 gives 1,003,000 at elapsed 8,000.
        return serviceTime + SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * 初始化入口
     *
     * @param mServiceTime 服务器时间
     */
    public void setServiceTime(long mServiceTime) {
        Logger.debug(TAG, "setServiceTime=" + mServiceTime + " mIsInit = " + mIsInit);
        this.mIsInit = true;
        BackgroundScreenListener.getInstance().registerListener(this);
        this.serviceTime = mServiceTime;
        this.startTime = SystemClock.elapsedRealtime();

        // A pending tick is cleared first so that only one tick chain runs; otherwise re-anchoring
        // would make callbacks fire twice a second.
        if (mHandler.hasMessages(ORDER_REMIND)) {
            mHandler.removeMessages(ORDER_REMIND);
        }

        mHandler.sendEmptyMessageDelayed(ORDER_REMIND, 1000L);
        mHasLoop = true;
    }

    private void destroy() {

        if(mHandler != null) {
            mHandler.removeMessages(ORDER_REMIND);
            mHandler.removeCallbacksAndMessages(null);
        }
        BackgroundScreenListener.getInstance().unregisterListener(this);
        mHasLoop = false;
    }

    public void start(){
        // While a loop is already running this call does nothing, which prevents duplicate chains.
        if (!mHasLoop) {
            BackgroundScreenListener.getInstance().registerListener(this);

            if (mHandler.hasMessages(ORDER_REMIND)) {
                mHandler.removeMessages(ORDER_REMIND);
            }
            mHandler.sendEmptyMessageDelayed(ORDER_REMIND, 1000L);
            mHasLoop = true;
        }
    }

    /**
     * new Handler(Callback) binds to the Looper of the thread that first calls getInstance, so
     * every tick runs on that thread.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == ORDER_REMIND) {
                // With no subscribers, destroy cancels ticks and unregisters the screen listener;
                // only start or setServiceTime brings the loop back.
                if (OrderRemindObservable.getInstance().isEmpty()) {
                    Logger.debug(TAG, "ORDER_REMIND--->");
                    destroy();
                    return true;
                }

                OrderRemindObservable.getInstance().notify(getCurrentTime());
                Logger.debug(TAG, "时间更新--->currentTime=" + getCurrentTime());

                // Each tick schedules the next. The delay can drift, but the reported time is
                // recomputed from elapsedRealtime on every tick, so the time itself does not.
                mHandler.sendEmptyMessageDelayed(ORDER_REMIND, 1000L);
            }

            return true;
        }

    });

    @Override
    public void notifyDataSetChanged(boolean isScreenOn, boolean isForeground) {

        // Returning to screen-on and foreground restarts ticking even if the loop had stopped; an
        // empty observable then stops it again on the next tick.
        if (isScreenOn && isForeground) {

            if (mHandler != null) {
                mHandler.removeMessages(ORDER_REMIND);
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(ORDER_REMIND, 1000L);
                mHasLoop = true;
            }

        } else {

            // The loop pauses but the observer stays registered, so a later foreground callback
            // can resume it.
            if (mHandler != null) {
                mHandler.removeMessages(ORDER_REMIND);
                mHandler.removeCallbacksAndMessages(null);
                mHasLoop = false;
            }
        }
    }
}
