/*
 * Timer for one key-path span, started when the object is constructed.
 */
package com.lenovo.club.app.pageinfo.chuda.time;

import com.lenovo.club.app.pageinfo.chuda.AbsEvent;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;

/**
 * 关键路径
 */
public class KeyTimeEventObject extends AbsEvent {

    private long mStartTime;

    public KeyTimeEventObject(EventInfo info) {
        super(info);
        mStartTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public void pushEvent() {
        long mEndTime = System.currentTimeMillis();
        // Elapsed wall-clock milliseconds, e.g. start 1000 and push at 3500 give "2500". The key
        // max-time flag is set false before the value is stored, and the base class then pushes
        // the event.
        long value = mEndTime - mStartTime;
        mEventInfo.getData().getInfo().setKeyMaxTime(false);
        mEventInfo.getData().getInfo().setKeyTime(String.valueOf(value));
        super.pushEvent();
    }
}
