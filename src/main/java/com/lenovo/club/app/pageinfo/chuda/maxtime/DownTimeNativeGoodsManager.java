/*
 * Keeps at most one timed event for a native goods page, built from the page url and given a limit
 * in seconds from the goods-detail browse-time configuration. start cancels any unfinished earlier
 * event, builds an EventInfo for the url and arms the new DownWapTimeEventObject. end cancels and
 * drops an unfinished event so that it no longer receives DownTimerHelper ticks.
 */
package com.lenovo.club.app.pageinfo.chuda.maxtime;

import android.content.Context;

import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.PushConfigsManager;
import com.lenovo.club.app.service.utils.Logger;

public class DownTimeNativeGoodsManager {

    private static volatile DownTimeNativeGoodsManager instance;

    private final static String TAG = "DownTimeNativeGoodsManager";
    private DownWapTimeEventObject mDownWapTimeEventObject;

    private DownTimeNativeGoodsManager() { }

    /**
     * Double-checked locking on the volatile field creates one shared instance lazily.
     */
    public static DownTimeNativeGoodsManager getInstance() {
        if (instance == null) {
            synchronized (DownTimeNativeGoodsManager.class) {
                if (instance == null) {
                    instance = new DownTimeNativeGoodsManager();
                }
            }
        }
        return instance;
    }


    /**
     * 开始
     */
    public void start(Context context, String url) {
        // A null value means no limit is configured, so it returns before any earlier event is
        // cancelled.
        String pageBrowseTimeGoodsDetailValue = PushConfigsManager.INSTANCE.getPageBrowseTimeGoodsDetailValue();
        if (pageBrowseTimeGoodsDetailValue == null) {
            return;
        }

        // An unfinished earlier page event is cancelled so that it stops receiving ticks and
        // cannot push after it has been replaced.
        if (mDownWapTimeEventObject != null && !mDownWapTimeEventObject.isFinish()) {
            mDownWapTimeEventObject.cancel();
        }

        // The event data is built here from the url alone.
        EventInfo eventInfo = EventCompat.creatTimeNativeGoodsPageEventInfo(url);
        mDownWapTimeEventObject = new DownWapTimeEventObject(eventInfo);

        try {
            // The configured value is in seconds, so "15" becomes 15000 ms. A non-numeric value is
            // only printed, and the limit stays 0, which means the event never fires.
            long maxTime = Integer.parseInt(pageBrowseTimeGoodsDetailValue) * 1000L;
            Logger.debug(TAG, "-maxTime--统计--" + maxTime);
            mDownWapTimeEventObject.setMaxTime(maxTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置
     */
    public void end() {
        // A finished event stays in the field; only an unfinished one is cancelled and cleared.
        if (mDownWapTimeEventObject != null && !mDownWapTimeEventObject.isFinish()) {
            mDownWapTimeEventObject.cancel();
            mDownWapTimeEventObject = null;
        }
    }


}
