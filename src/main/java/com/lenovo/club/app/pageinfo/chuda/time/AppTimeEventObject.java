/*
 * Timer for one app-live span: the start time is taken at construction, and pushEvent writes the
 * elapsed milliseconds as text into the event's app live time before the base push.
 */
package com.lenovo.club.app.pageinfo.chuda.time;

import com.lenovo.club.app.pageinfo.chuda.AbsEvent;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;

/**
 * 应用存活时长
 */
public class AppTimeEventObject extends AbsEvent {

    private long mStartTime;

    public AppTimeEventObject(EventInfo info) {
        super(info);
        mStartTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public void pushEvent() {
        long mEndTime = System.currentTimeMillis();
        long value = mEndTime - mStartTime;
        mEventInfo.getData().getInfo().setAppLiveTime(String.valueOf(value));
        super.pushEvent();
    }
}
