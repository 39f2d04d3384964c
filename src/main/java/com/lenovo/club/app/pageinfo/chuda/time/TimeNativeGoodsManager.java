/*
 * Times how long a native goods page, identified by its code, stays open, keeping one
 * PageTimeEventObject at a time. start either discards or pushes the previous unfinished timer,
 * then always opens a new one for the code. end pushes and clears it.
 */
package com.lenovo.club.app.pageinfo.chuda.time;

import android.content.Context;

import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;

public class TimeNativeGoodsManager {

    private volatile static TimeNativeGoodsManager instance;

    private static final String TAG = "TimeNativeGoodsManager";

    private PageTimeEventObject mPageTimeEventObject;

    private TimeNativeGoodsManager() {

    }

    public static TimeNativeGoodsManager getInstance() {
        if (instance == null) {
            synchronized (TimeNativeGoodsManager.class) {
                if (instance == null) {
                    instance = new TimeNativeGoodsManager();
                }
            }
        }
        return instance;
    }

    public void start(Context context, String code) {
        Logger.debug(TAG, "code---> " + code);
        if (mPageTimeEventObject != null && !mPageTimeEventObject.isFinish()) {
            Logger.debug(TAG, "mPageTimeEventObject.getKey()---> " + mPageTimeEventObject.getKey());
            // When the code matches the running timer, that timer is dropped unreported and
            // replaced, so reopening the same page restarts its clock. A different code pushes the
            // old page's time first.
            if (!StringUtils.isEmpty(mPageTimeEventObject.getKey()) && mPageTimeEventObject.getKey().equals(code)) {
                mPageTimeEventObject = null;
            } else {
                mPageTimeEventObject.pushEvent();
            }
        }
        EventInfo mEventInfo = EventCompat.creatTimeNativeGoodsPageEventInfo(code);
        // Built after the event info, so the recorded start follows event creation.
        mPageTimeEventObject = new PageTimeEventObject(code, mEventInfo);
    }

    public void end() {
        if (mPageTimeEventObject != null && !mPageTimeEventObject.isFinish()) {
            mPageTimeEventObject.pushEvent();
            mPageTimeEventObject = null;
        }
    }
}
