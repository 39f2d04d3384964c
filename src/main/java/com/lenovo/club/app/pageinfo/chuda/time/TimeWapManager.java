/*
 * Times how long a web page, keyed by its URL, stays open, with one PageTimeEventObject at a time
 * built from the URL and title. start settles any unfinished previous timer and always opens a new
 * one. end pushes and clears it.
 */
package com.lenovo.club.app.pageinfo.chuda.time;

import android.content.Context;

import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;

public class TimeWapManager {
    private volatile static TimeWapManager instance;
    private static final String TAG = "TimeWapManager";
    private PageTimeEventObject mPageTimeEventObject;

    private TimeWapManager() {
    }

    public static TimeWapManager getInstance() {
        if (instance == null) {
            synchronized (TimeWapManager.class) {
                if (instance == null) {
                    instance = new TimeWapManager();
                }
            }
        }
        return instance;
    }

    public void start(Context context, String url, String title) {
        if (mPageTimeEventObject != null && !mPageTimeEventObject.isFinish()) {
            Logger.debug(TAG, "mPageTimeEventObject.getKey()---> " + mPageTimeEventObject.getKey());
            Logger.debug(TAG, "url---> " + url);
            // When the URL matches the running timer, that timer is dropped without a push and
            // restarted, so reloading one page does not report a split. Any other URL pushes the
            // previous page's time first.
            if (!StringUtils.isEmpty(mPageTimeEventObject.getKey()) && mPageTimeEventObject.getKey().equals(url)) {
                mPageTimeEventObject = null;
            } else {
                mPageTimeEventObject.pushEvent();
            }
        }
        EventInfo mEventInfo = EventCompat.creatTimeWebPageEventInfo(url, title);
        mPageTimeEventObject = new PageTimeEventObject(url, mEventInfo);
    }

    public void end() {
        // The null and finished check makes a second end, or an end without a start, do nothing.
        if (mPageTimeEventObject != null && !mPageTimeEventObject.isFinish()) {
            mPageTimeEventObject.pushEvent();
            mPageTimeEventObject = null;
        }
    }
}
