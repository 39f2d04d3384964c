/*
 * Keeps at most one timed event for a web page, built from the page title and url. It reads the
 * same goods-detail browse-time value as the native goods manager, converted from seconds to
 * milliseconds. start cancels any unfinished earlier event before arming the new
 * DownWapTimeEventObject, and end cancels and drops an unfinished one.
 */
package com.lenovo.club.app.pageinfo.chuda.maxtime;

import android.content.Context;

import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.PushConfigsManager;
import com.lenovo.club.app.service.utils.Logger;

public class DownTimeWapManager {

    private static volatile DownTimeWapManager instance;

    private final static String TAG = "DownTimeWapManager";
    private DownWapTimeEventObject mDownWapTimeEventObject;

    private DownTimeWapManager() { }

    /**
     * Double-checked locking on the volatile field creates one shared instance lazily.
     */
    public static DownTimeWapManager getInstance() {
        if (instance == null) {
            synchronized (DownTimeWapManager.class) {
                if (instance == null) {
                    instance = new DownTimeWapManager();
                }
            }
        }
        return instance;
    }


    /**
     * 开始
     */
    public void start(Context context, String title, String url) {
        // A null value means no limit is configured, so nothing changes, including any running
        // event.
        String pageBrowseTimeGoodsDetailValue = PushConfigsManager.INSTANCE.getPageBrowseTimeGoodsDetailValue();
        if (pageBrowseTimeGoodsDetailValue == null) {
            return;
        }

        // The previous page event is cancelled so that only the newest one receives ticks.
        if (mDownWapTimeEventObject != null && !mDownWapTimeEventObject.isFinish()) {
            mDownWapTimeEventObject.cancel();
        }

        // The title and url both go into the EventInfo that the object will push.
        EventInfo eventInfo = EventCompat.creatTimeWebPageEventInfo(title, url);
        mDownWapTimeEventObject = new DownWapTimeEventObject(eventInfo);

        try {
            // The value is in seconds, so "20" becomes 20000 ms. If parsing fails, the exception
            // is printed and the limit stays 0.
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
