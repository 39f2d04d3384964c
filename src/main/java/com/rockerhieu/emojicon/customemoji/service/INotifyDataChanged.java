/*
 * Lets subclasses broadcast a change to a list of Observer objects. addWatcher ignores an observer
 * already present, and removeWatcher ignores one that is absent. notifyDataSetChanged posts to the
 * main looper, so each observer runs on the UI thread after the caller returns, over the list as
 * it stands at that moment.
 */
package com.rockerhieu.emojicon.customemoji.service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class INotifyDataChanged {
    private List<Observer> observers = new ArrayList<Observer>();

    public void addWatcher(Observer observer){
        if (!observers.contains(observer)){
            observers.add(observer);
        }
    }

    public void removeWatcher(Observer observer){
        if (observers.contains(observer)){
            observers.remove(observer);
        }
    }

    public void notifyDataSetChanged(){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Observer observer : observers){
                    observer.notifyDataSetChanged();
                }
            }
        });

    }
}
