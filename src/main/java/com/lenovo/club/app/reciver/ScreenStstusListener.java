/*
 * Keeps an app-wide flag of whether the phone screen is usable: true when the listener is created,
 * false on screen off, true again on unlock. A screen-on event leaves the flag false until the
 * user unlocks.
 */
package com.lenovo.club.app.reciver;

import android.content.Context;

import com.lenovo.club.app.AppContext;

public class ScreenStstusListener implements ScreenStatuManager.ScreenStateListener {
    private Context mContext;

    public ScreenStstusListener(Context context) {
        mContext = context;
        AppContext.set("com.lenovo.club.PHONE_SCREEN_STATUS", true);
    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {
        AppContext.set("com.lenovo.club.PHONE_SCREEN_STATUS", false);
    }

    @Override
    public void onUserPresent() {
        AppContext.set("com.lenovo.club.PHONE_SCREEN_STATUS", true);
    }
}
