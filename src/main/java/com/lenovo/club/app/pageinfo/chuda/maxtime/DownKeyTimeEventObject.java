/*
 * Times one key event from the moment it is created. When a timer tick finds that the elapsed time
 * has reached the limit, it marks the key limit as hit, stores the elapsed milliseconds and pushes
 * the event. It registers with DownTimerHelper when it is built and unregisters in cancel.
 */
package com.lenovo.club.app.pageinfo.chuda.maxtime;

import com.lenovo.club.app.pageinfo.chuda.AbsEvent;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;

public class DownKeyTimeEventObject extends AbsEvent implements DownTimerHelper.Observer {

    /**
     * The limit is in milliseconds, and 0 means it is unset, so ticks are ignored.
     */
    private long mMaxTime;
    private long mStartTime;

    public DownKeyTimeEventObject(EventInfo eventObject) {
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

        // For example, with start 10000, a tick at 41500 and limit 30000, liveTime is 31500 ≥
        // 30000, so the event is pushed with key time "31500".
        long liveTime = currentTime - mStartTime;

        if (liveTime >= mMaxTime) {
            this.mEventInfo.getData().getInfo().setKeyMaxTime(true);
            this.mEventInfo.getData().getInfo().setKeyTime(String.valueOf(liveTime));
            pushEvent();
        }
    }
}
