/*
 * Tracks screen on, screen off and unlock, and forwards each change to both the registered
 * listener and the shared BackgroundScreenListener. startObserver stores the listener, registers a
 * broadcast receiver for the three actions, and then reports the current screen state at once, so
 * the listener learns the state without waiting for a change. stopObserver unregisters that
 * receiver and should be paired with a prior startObserver.
 */
package com.lenovo.club.app.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.lenovo.safeenv.BackgroundScreenListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ScreenStatuManager {
    /**
     * The receiver is registered and unregistered through this context, so the same context is
     * used for both calls.
     */
    private Context mContext;
    private ScreenBroadcastReceiver mScreenReceiver;
    private ScreenStateListener mScreenStateListener;

    public interface ScreenStateListener {
        void onScreenOn();
        void onScreenOff();
        void onUserPresent();

    }

    public ScreenStatuManager(Context mContext) {
        this.mContext = mContext;
        mScreenReceiver = new ScreenBroadcastReceiver();
    }

    public void startObserver(ScreenStateListener listener) {
        mScreenStateListener = listener;
        registerListener();
        getScreenState();
    }

    public void stopObserver() {
        unregisterListener();
    }

    /**
     * 屏幕状态广播接收者
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        /**
         * Holds the action of the most recent broadcast; each onReceive overwrites it.
         */
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the analytics helper before any handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                // Calls the listener with no null check, so a broadcast can only be handled after
                // startObserver has set a listener.
                mScreenStateListener.onScreenOn();
                BackgroundScreenListener.getInstance().onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                mScreenStateListener.onScreenOff();
                BackgroundScreenListener.getInstance().onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                mScreenStateListener.onUserPresent();
                // Unlocking is reported to BackgroundScreenListener as screen on, because it has
                // no separate unlock event.
                BackgroundScreenListener.getInstance().onScreenOn();
            }
        }

    }

    /**
     * 取消监听广播
     */
    private void unregisterListener() {
        mContext.unregisterReceiver(mScreenReceiver);
    }

    /**
     * 注册监听广播
     */
    private void registerListener() {
        IntentFilter filter=new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);

    }

    /**
     * 获取当前屏幕状态
     */
    private void getScreenState() {
        // Reads the current screen state from PowerManager. Unlike onReceive, this path checks for
        // a null listener before calling it.
        PowerManager manager=(PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if(manager.isScreenOn()){
            if(mScreenStateListener !=null){
                mScreenStateListener.onScreenOn();
            }
            BackgroundScreenListener.getInstance().onScreenOn();
        }
        else{
            if(mScreenStateListener !=null){
                mScreenStateListener.onScreenOff();
            }
            BackgroundScreenListener.getInstance().onScreenOff();
        }
    }

}
