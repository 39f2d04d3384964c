/*
 * Callback that receives the current time passed by OrderRemindObservable.notify.
 */
package com.lenovo.club.app.page.mall.order;

public interface OrderRemindObserver {
    void currentTimeChangedListener(long currentTime);
}
