/*
 * Timer for one page's live time, tagged with a key that the managers compare to tell whether the
 * same page is being started again; the start time is taken at construction.
 */
package com.lenovo.club.app.pageinfo.chuda.time;

import com.lenovo.club.app.pageinfo.chuda.AbsEvent;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;

/**
 * 页面存活时长
 */
public class PageTimeEventObject extends AbsEvent {

    private String key;
    private long mStartTime;

    public PageTimeEventObject(String key, EventInfo info) {
        super(info);
        this.key = key;
        mStartTime = System.currentTimeMillis();
    }

    public String getKey() {
        return key;
    }

    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public void pushEvent() {
        long mEndTime = System.currentTimeMillis();
        // Sent as the elapsed milliseconds in text, with the page max-time flag set false, before
        // the base push.
        long value = mEndTime - mStartTime;
        mEventInfo.getData().getInfo().setPageMaxTime(false);
        mEventInfo.getData().getInfo().setPageLiveTime(String.valueOf(value));
        super.pushEvent();
    }
}
