/*
 * Keeps one shared record of whether the screen is on and whether the app is in the foreground,
 * and pushes both flags to registered observers. Callers report each change through one of the
 * four on* methods, which sets one flag and then sends the current pair to every observer.
 */
package com.lenovo.safeenv;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述： 监听屏幕打开状态及前后台状态 <br/>
 */

public class BackgroundScreenListener {
    private String TAG = this.getClass().getSimpleName();
    private static BackgroundScreenListener instance;
    private BackgroundScreenListener(){}
    /**
     * Returns the single shared instance and creates it on the first call; all the state below
     * lives on that instance.
     */
    public static BackgroundScreenListener getInstance(){
        if(instance==null){
            instance = new BackgroundScreenListener();
        }
        return instance;
    }
    /**
     * Both flags start true, so observers receive (true, true) until a screen or background event
     * is reported.
     */
    private boolean mIsScreenOn = true;//默认是开启屏幕
    private boolean mIsForeground = true;//默认是前台

    public interface Observer{
        void notifyDataSetChanged(boolean isForeground,boolean isScreenOn);
    }
    /**
     * Copy-on-write list: notifyDataSetChanged walks a snapshot, so an observer may register or
     * unregister from inside its callback without disturbing the loop in progress.
     */
    private CopyOnWriteArrayList<Observer> listeners = new CopyOnWriteArrayList<Observer>();

    public void registerListener(Observer observer){
        if(observer==null){
            return;
        }
        // A duplicate registration is ignored, so each observer is notified once per change.
        if(listeners.contains(observer)){
            return;
        }
        listeners.add(observer);
    }

    public void unregisterListener(Observer observer){
        if(listeners.contains(observer)){
            listeners.remove(observer);
        }
    }

    public void onScreenOn(){
        mIsScreenOn = true;
        this.notifyDataSetChanged();
    }

    public void onScreenOff(){
        mIsScreenOn = false;
        this.notifyDataSetChanged();
    }

    public void onForeground(){
        mIsForeground = true;
        this.notifyDataSetChanged();
    }

    public void onBackground(){
        mIsForeground = false;
        this.notifyDataSetChanged();
    }

    /**
     * Each observer gets both flags, including the one that did not change.
     */
    private void notifyDataSetChanged(){
        Iterator<Observer> iterator = listeners.iterator();
        while(iterator.hasNext()){
            iterator.next().notifyDataSetChanged(mIsForeground,mIsScreenOn);
        }
    }

}
