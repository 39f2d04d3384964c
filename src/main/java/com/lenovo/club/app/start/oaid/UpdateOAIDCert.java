/*
 * Runs the PreNeedHelper pre-step. On success it fetches an updated cert and runs InitOAIDSecond
 * with it; on error it skips straight to PrivacyModel. Alongside this it starts tracking AES
 * setup, which in ALL mode registers a fingerprint and stores the device token in
 * SDKRequestConfig. stop() cascades to both successors.
 */
package com.lenovo.club.app.start.oaid;

import android.app.Activity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.start.PrivacyModel;
import com.lenovo.club.app.util.OAIDCertHelper;
import com.lenovo.club.app.util.PreNeedHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.tracking.point.TrackingPointManager;

public class UpdateOAIDCert extends Step {

    private static final String TAG = "UpdateOAIDCert";

    private InitOAIDSecond mInitOAIDSecond;
    private PrivacyModel mPrivacyModel;

    public UpdateOAIDCert(InitOAIDSecond initOAIDSecond, PrivacyModel privacyModel) {
        mInitOAIDSecond = initOAIDSecond;
        mPrivacyModel = privacyModel;
    }

    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");
        if (isStop) {
            return;
        }
        // Uses pre(), with the activity as context, where the scene classes use preOrCache with
        // the app context.
        PreNeedHelper.getInstance().pre(activity, new PreNeedHelper.Callback() {
            @Override
            public void onSuccess() {
                Logger.debug(TAG, "---execute--onSuccess-->");
                // Rechecks the lifecycle and isStop because this callback follows asynchronous
                // work.
                if(activity.isFinishing() || activity.isDestroyed() || isStop){
                    return;
                }
                //更新 cert，然后进入 InitOAIDSecond
                new OAIDCertHelper().updateCert(cert -> mInitOAIDSecond.setCert(cert).execute(activity));
            }
            @Override
            public void onError() {
                Logger.debug(TAG, "---execute--onError-->");
                if(activity.isFinishing() || activity.isDestroyed() || isStop){
                    return;
                }
                mPrivacyModel.execute(activity);
            }
        });
        // Runs whatever the pre-step outcome is, and it is not gated by isStop.
        TrackingPointManager.INSTANCE.preAesOrCache(new TrackingPointManager.InitAesCallback() {
            @Override
            public void onSuccess() {
                if (!TDevice.isALLMode()) {
                    return;
                }
                TrackingPointManager.INSTANCE.intFingerPrint(AppContext.context(), "com.lenovo.android", "default",
                        AppContext.getInstance().getLoginUid(), UniqueKeyUtils.getUniqueKey(), UniqueKeyUtils.getOAID(),
                        UniqueKeyUtils.getAndroidId(), true, new TrackingPointManager.DeviceTokenCallback() {
                            @Override
                            public void onCallback(String deviceToken) {
                                //赋值device token
                                SDKRequestConfig.getInstance().setDeviceToken(deviceToken);
                            }
                        });
            }
        });
    }

    /**
     * Stops both successors because either may be the next to run.
     */
    @Override
    public void stop() {
        super.stop();
        mInitOAIDSecond.stop();
        mPrivacyModel.stop();
    }
}
