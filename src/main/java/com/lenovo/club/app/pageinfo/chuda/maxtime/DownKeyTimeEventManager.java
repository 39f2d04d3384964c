/*
 * Keeps at most one timed key event, built from the caller's EventInfo and given a limit in
 * seconds taken from the push configuration. start cancels any unfinished earlier event before it
 * makes the new one, so two of them never count toward the shared DownTimerHelper ticks at once.
 * end and reset both cancel and drop an unfinished event.
 */
package com.lenovo.club.app.pageinfo.chuda.maxtime;

import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.PushConfigsManager;
import com.lenovo.club.app.service.utils.Logger;

public class DownKeyTimeEventManager {

    private static volatile DownKeyTimeEventManager instance;

    private final static String TAG = "DownKeyTimeEventManager";
    private DownKeyTimeEventObject mDownKeyTimeEventObject;

    private DownKeyTimeEventManager() { }

    /**
     * Double-checked locking on the volatile field creates one shared instance lazily.
     */
    public static DownKeyTimeEventManager getInstance() {
        if (instance == null) {
            synchronized (DownKeyTimeEventManager.class) {
                if (instance == null) {
                    instance = new DownKeyTimeEventManager();
                }
            }
        }
        return instance;
    }


    /**
     * 开始
     */
    public void start(EventInfo eventInfo) {
        // A null value means no limit is configured, so nothing is created and any earlier event
        // keeps running.
        String searchKeyTimeValue = PushConfigsManager.INSTANCE.getSearchKeyTimeValue();
        if (searchKeyTimeValue == null) {
            return;
        }

        if (mDownKeyTimeEventObject != null && !mDownKeyTimeEventObject.isFinish()) {
            mDownKeyTimeEventObject.cancel();
        }

        // The constructor starts the event's clock and registers it for ticks before the limit
        // below is set.
        mDownKeyTimeEventObject = new DownKeyTimeEventObject(eventInfo);

        try {
            // The configured value is in seconds, so "30" becomes 30 * 1000L = 30000 ms. If
            // parsing fails, the exception is only printed and the limit stays 0, which makes
            // every tick return early.
            long maxTime = Integer.parseInt(searchKeyTimeValue) * 1000L;
            Logger.debug(TAG, "-maxTime--统计--" + maxTime);
            mDownKeyTimeEventObject.setMaxTime(maxTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置
     */
    public void end() {
        // A finished event stays in the field; only an unfinished one is cancelled and cleared.
        if (mDownKeyTimeEventObject != null && !mDownKeyTimeEventObject.isFinish()) {
            mDownKeyTimeEventObject.cancel();
            mDownKeyTimeEventObject = null;
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Does the same as end.
        if (mDownKeyTimeEventObject != null && !mDownKeyTimeEventObject.isFinish()) {
            mDownKeyTimeEventObject.cancel();
            mDownKeyTimeEventObject = null;
        }
    }


}
