/*
 * Starts shake requests for a caller-supplied listener. Each method returns silently on a null
 * listener; otherwise it creates a new async request object that delivers its result straight to
 * that listener. initBasicInfo marks the shared SDK request configuration with this screen's page
 * name.
 */
package com.lenovo.club.app.core.shake.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.shake.ShakeAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.shake.AsyncShakeResult;
import com.lenovo.club.app.service.shake.AsyncShakeTimes;
import com.lenovo.club.shake.ShakeResult;
import com.lenovo.club.shake.UserShake;

public class ShakeActionImpl extends BaseActionImpl implements ShakeAction {

    public ShakeActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "shake");
    }

    @Override
    public void shakeLottery(ActionCallbackListner<ShakeResult> callbackListner, int type, String shakeDevice) {
        if(callbackListner == null){
            return;
        }
        new AsyncShakeResult(1).executRequest(callbackListner);
    }

    @Override
    public void userShakeTimes(final ActionCallbackListner<UserShake> callbackListner, int type, String times) {
        if(callbackListner == null){
            return;
        }
        // The type, one of the METHOD_TYPE constants in ShakeAction, is forwarded with the
        // listener to the request.
        new AsyncShakeTimes(1).executRequest(callbackListner, type);
    }
}
