/*
 * Base for events that hold an EventInfo; pushEvent marks the event finished, then passes its info
 * to the EventMonitor singleton's pageTimeAction.
 */
package com.lenovo.club.app.pageinfo.chuda;

public abstract class AbsEvent {
    protected boolean finish = false;
    protected EventInfo mEventInfo;

    public AbsEvent(EventInfo eventInfo) {
        this.mEventInfo = eventInfo;
    }

    public EventInfo getEventInfo() {
        return mEventInfo;
    }

    public boolean isFinish() {
        return finish;
    }

    public void pushEvent() {
        finish = true;
        EventMonitor.getMonitorInstance().pageTimeAction(mEventInfo);
    }

}
