/*
 * Holds back dialog callbacks until noSupportFloorToShowDialog is called, then fires them.
 * Callbacks added before that are queued on the main thread without duplicates; the flush runs on
 * the main thread, calls each queued onShow and clears the list, and callbacks added afterwards
 * run at once. needDisplay separately checks a timestamp against a saved value.
 */
package com.lenovo.club.app.util;

import com.lenovo.club.app.AppContext;

import java.util.ArrayList;

import play.club.gallery.utils.HandlerUtils;

public class DialogShowHelper {

    private ArrayList<Callback> listeners;
    private static DialogShowHelper mInstance;
    private boolean mSupport;
    private static final String TAG = "DialogShowHelper";
    private DialogShowHelper() {
        listeners = new ArrayList<>();
        mSupport = true;
    }

    public synchronized static DialogShowHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DialogShowHelper();
        }
        return mInstance;
    }

    public void addCallback(Callback listener){
        if(listener == null){
            return;
        }
        // Posting to the main handler keeps list changes and onShow calls on one thread, and
        // orders this add against a pending flush.
        HandlerUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!mSupport) {//已不再等待楼层，直接回调
                    listener.onShow();
                    return;
                }
                if (listeners.contains(listener)) {
                    return;
                }
                listeners.add(listener);
            }
        });

    }

    public void remove(Callback callback){
        if(listeners.contains(callback)){
            listeners.remove(callback);
        }
    }

    public void noSupportFloorToShowDialog() {
        mSupport = false;
        HandlerUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Callback callback : listeners) {
                    callback.onShow();
                }
                listeners.clear();
            }
        });
    }

    public static boolean needDisplay(long timeStamp){
        // With nothing saved the stored value is 0, so any positive timestamp needs display.
        long time = AppContext.get("KEY_HOME_PULL_DISPLAY_TIME",0l);
        return timeStamp > time;
    }

    public interface Callback{

        void onShow();
    }
}
