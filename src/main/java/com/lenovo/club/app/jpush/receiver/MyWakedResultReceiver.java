/*
 * Subclasses JPush's waked-result receiver and logs each wake status after the base class has
 * handled it.
 */
package com.lenovo.club.app.jpush.receiver;

import cn.jpush.android.service.WakedResultReceiver;

import com.lenovo.club.app.service.utils.Logger;

public class MyWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int status) {
        super.onWake(status);
        Logger.debug("onWake==>" + status);
    }
}
