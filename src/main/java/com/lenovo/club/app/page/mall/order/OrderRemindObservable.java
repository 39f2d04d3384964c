/*
 * Keeps one process-wide list of observers and passes a time value to each of them on notify.
 * Registering an observer twice adds it only once, and unregistering an absent observer is
 * ignored; the base Observable throws in both of these cases.
 */
package com.lenovo.club.app.page.mall.order;

import android.database.Observable;

public class OrderRemindObservable extends Observable<OrderRemindObserver> {
    private static volatile OrderRemindObservable   instance;

    public static OrderRemindObservable getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (OrderRemindObservable.class) {
                if (instance == null) {
                    instance = new OrderRemindObservable();
                }
            }
        }
        return instance;
    }

    @Override
    public void registerObserver(final OrderRemindObserver observer) {
        if (mObservers.contains(observer))
            return;
        super.registerObserver(observer);
    }

    @Override
    public void unregisterObserver(final OrderRemindObserver observer) {
        if (mObservers.indexOf(observer) == -1)
            return;
        super.unregisterObserver(observer);
    }

    public boolean isEmpty(){
        if(mObservers == null ||mObservers.size() == 0){
            return true;
        }else{
            return false;
        }
    }

    public void notify(long currentTime) {
        // Observers are called in the order they were registered.
        for (OrderRemindObserver remindObserver : mObservers) {
            remindObserver.currentTimeChangedListener(currentTime);
        }
    }

}
