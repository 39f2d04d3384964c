/*
 * Holds at most one key-path timer for the process. start closes any unfinished timer by pushing
 * it, then opens a new one from the given event info, while end pushes and clears the current one.
 */
package com.lenovo.club.app.pageinfo.chuda.time;

import com.lenovo.club.app.pageinfo.chuda.EventInfo;

public class TimeEventManager {

    private volatile static TimeEventManager instance;

    private KeyTimeEventObject mKeyTimeEventObject;

    private TimeEventManager() {
    }

    public static TimeEventManager getInstance() {
        if (instance == null) {
            synchronized (TimeEventManager.class) {
                if (instance == null) {
                    instance = new TimeEventManager();
                }
            }
        }
        return instance;
    }

    public void start(EventInfo info) {
        // Pushing first means an interrupted key path is still reported, with its time up to this
        // call.
        reset();
        mKeyTimeEventObject = new KeyTimeEventObject(info);
    }

    public void end() {
        if (mKeyTimeEventObject != null && !mKeyTimeEventObject.isFinish()) {
            mKeyTimeEventObject.pushEvent();
            mKeyTimeEventObject = null;
        }
    }

    public void reset() {
        if (mKeyTimeEventObject != null && !mKeyTimeEventObject.isFinish()) {
            mKeyTimeEventObject.pushEvent();
            mKeyTimeEventObject = null;
        }
    }
}
