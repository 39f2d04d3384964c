/*
 * Measures how long the app stays in the foreground with the screen on, and reports each span as
 * an app-live-time event. The single instance registers itself with BackgroundScreenListener when
 * it is first built. Each visibility change then either starts a fresh AppTimeEventObject or
 * pushes and clears the current one, so at most one timer is held at a time.
 */
package com.lenovo.club.app.pageinfo.chuda.time;

import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.safeenv.BackgroundScreenListener;

/**
 * app前后台检测管理器
 */
public class AppTimeEventManager implements BackgroundScreenListener.Observer {

    private static final String TAG = "AppTimeEventManager";
    private volatile static AppTimeEventManager instance;

    private AppTimeEventObject mAppTimeEventObject;

    private AppTimeEventManager() {
        // Registration happens here, so no visibility change is observed until getInstance is
        // first called.
        BackgroundScreenListener.getInstance().registerListener(this);
    }

    public static AppTimeEventManager getInstance() {
        if (instance == null) {
            synchronized (AppTimeEventManager.class) {
                if (instance == null) {
                    instance = new AppTimeEventManager();
                }
            }
        }
        return instance;
    }

    public void start() {
        EventInfo mEventInfo = EventCompat.creatAppTimeEventInfo();
        // An unfinished timer is dropped without being pushed, so a repeated foreground signal
        // restarts the span instead of reporting it.
        if (mAppTimeEventObject != null && !mAppTimeEventObject.isFinish()) {
            mAppTimeEventObject = null;
        }
        mAppTimeEventObject = new AppTimeEventObject(mEventInfo);
    }

    public void end() {
        if (mAppTimeEventObject != null && !mAppTimeEventObject.isFinish()) {
            mAppTimeEventObject.pushEvent();
            mAppTimeEventObject = null;
        }
    }

    @Override
    public void notifyDataSetChanged(boolean isForeground, boolean isScreenOn) {
        // Only foreground with the screen on counts; background or screen off both end the span.
        if (isForeground && isScreenOn) {
            //前台
            Logger.debug(TAG, "前台");
            start();
        } else {
            //后台
            Logger.debug(TAG, "后台");
            end();
        }
    }
}
