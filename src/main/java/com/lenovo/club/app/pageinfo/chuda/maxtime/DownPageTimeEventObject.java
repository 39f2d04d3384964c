/*
 * Times a page event from its creation, in the same way as the key event, but it writes the page
 * limit flag and page live time instead. It also carries a key string that is fixed at
 * construction.
 */
package com.lenovo.club.app.pageinfo.chuda.maxtime;

import com.lenovo.club.app.pageinfo.chuda.AbsEvent;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;

public class DownPageTimeEventObject extends AbsEvent implements DownTimerHelper.Observer {

    private long mMaxTime;
    private long mStartTime;

    /**
     * This is set once in the constructor and is only returned by getKey.
     */
    private String key;

    public DownPageTimeEventObject(String key, EventInfo eventObject) {
        super(eventObject);
        this.key = key;
        mStartTime = System.currentTimeMillis();
        DownTimerHelper.getInstance().registerListener(this);
    }

    public String getKey() {
        return key;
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
        // A limit of 0 (never set) turns the object into a no-op listener until it is cancelled.
        if (mMaxTime == 0) return;

        long liveTime = currentTime - mStartTime;

        // Ticks come about every 1.5 s, so the recorded time can pass the limit by up to about one
        // interval. For example, with limit 20000 and start 0, a tick at 21000 is the first to
        // trigger.
        if (liveTime >= mMaxTime) {
            this.mEventInfo.getData().getInfo().setPageMaxTime(true);
            this.mEventInfo.getData().getInfo().setPageLiveTime(String.valueOf(liveTime));
            pushEvent();
        }
    }
}
