/*
 * Times a web or native page event from its creation. When a timer tick finds the elapsed time at
 * or past the limit, it marks the page limit as hit, stores the page live time in milliseconds and
 * pushes the event. It registers with DownTimerHelper on construction and unregisters in cancel.
 */
package com.lenovo.club.app.pageinfo.chuda.maxtime;

import com.lenovo.club.app.pageinfo.chuda.AbsEvent;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;

public class DownWapTimeEventObject extends AbsEvent implements DownTimerHelper.Observer {

    /**
     * The limit is in milliseconds, and 0 means it is unset, so ticks are ignored.
     */
    private long mMaxTime;
    private long mStartTime;

    public DownWapTimeEventObject(EventInfo eventObject) {
        super(eventObject);
        mStartTime = System.currentTimeMillis();
        DownTimerHelper.getInstance().registerListener(this);
    }


    public long getStartTime() {
        return mStartTime;
    }

    public void setMaxTime(long maxTime) {
        this.mMaxTime = maxTime;
    }

    public void cancel() {
        this.finish = true;
        DownTimerHelper.getInstance().unregisterListener(this);
    }

    /**
     * 达到最大值
     */
    @Override
    public void notifyDataSetChanged(long currentTime) {
        if (finish) return;
        if (mMaxTime == 0) return;

        // For example, with start 5000 and a tick at 20500, liveTime is 15500, which triggers
        // against a 15000 limit.
        long liveTime = currentTime - mStartTime;

        // It writes the same page fields as DownPageTimeEventObject but carries no key.
        if (liveTime >= mMaxTime) {
            this.mEventInfo.getData().getInfo().setPageMaxTime(true);
            this.mEventInfo.getData().getInfo().setPageLiveTime(String.valueOf(liveTime));
            pushEvent();
        }
    }
}
