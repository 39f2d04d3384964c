/*
 * Process-wide registry that passes the goods activity's countdown text to registered observers.
 * Views register and unregister themselves. notifyDataSetChanged calls each observer with the
 * text. The list is guarded by the instance lock, and notification works on a copy.
 */
package com.lenovo.club.app.page.goods.module;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the goods activity's countdown text to every registered view.
 */
public class ActivityTimeListener {

    public interface Observer {
        void notifyDataSetChanged(String time);
    }

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile ActivityTimeListener sInstance;

    private final List<Observer> mObservers = new ArrayList<>();

    public static ActivityTimeListener getInstance() {
        if (sInstance == null) {
            synchronized (ActivityTimeListener.class) {
                if (sInstance == null) {
                    sInstance = new ActivityTimeListener();
                }
            }
        }
        return sInstance;
    }

    public synchronized void registerListener(Observer observer) {
        // Null and duplicate registrations are ignored, so each observer is called once per
        // notification.
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void unRegisterListener(Observer observer) {
        mObservers.remove(observer);
    }

    public void notifyDataSetChanged(String time) {
        List<Observer> observers;
        synchronized (this) {
            // The list is copied under the lock and the observers are called outside it. An
            // observer can therefore unregister during its callback without a
            // ConcurrentModificationException, and callbacks do not hold the lock.
            observers = new ArrayList<>(mObservers);
        }
        for (Observer observer : observers) {
            observer.notifyDataSetChanged(time);
        }
    }
}
