/*
 * Runs a start-up step that waits on PreNeedHelper.preOrCache and then hands the activity to a
 * NoneMainPageScene. Separately, it starts tracking set-up that may store a device token. The
 * isStop flag from Command is read before starting and again inside each callback, so a stop()
 * made while preOrCache is pending keeps the scene from running. Success and error lead to the
 * same scene, so start-up goes on whether or not preOrCache succeeds.
 */
package com.lenovo.club.app.start;

import android.app.Activity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.start.handle.NoneMainPageScene;
import com.lenovo.club.app.start.handle.Scene;
import com.lenovo.club.app.util.PreNeedHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.tracking.point.TrackingPointManager;

public class BrowseHandleModel extends Command {

    private static final String TAG = "BrowseHandleModel";

    public BrowseHandleModel() {
    }

    @Override
    public void execute(final Activity activity) {
        if (isStop) {
            return;
        }
        // The callback can arrive after the activity has gone away, so each branch first checks
        // that it is neither finishing nor destroyed before launching anything.
        PreNeedHelper.getInstance().preOrCache(activity, new PreNeedHelper.Callback() {
            @Override
            public void onSuccess() {
                Logger.debug(TAG, "---execute--onSuccess-->");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (isStop) {
                        return;
                    }

                    // Passing false means the scene does not record an init privacy agreement on
                    // this path.
                    Scene scene = new NoneMainPageScene(false);
                    scene.execute(activity);

                }
            }

            @Override
            public void onError() {
                Logger.debug(TAG, "---execute--onError-->");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (isStop) {
                        return;
                    }

                    Scene scene = new NoneMainPageScene(false);
                    scene.execute(activity);

                }
            }
        });

        // Runs independently of the callback above; the device token is set only when
        // preAesOrCache succeeds and TDevice.isALLMode() is true.
        TrackingPointManager.INSTANCE.preAesOrCache(new TrackingPointManager.InitAesCallback() {
            @Override
            public void onSuccess() {
                if (!TDevice.isALLMode())
                    return;
                TrackingPointManager.INSTANCE.intFingerPrint(AppContext.context(),
                        "com.lenovo.android", "default",
                        AppContext.getInstance().getLoginUid(), UniqueKeyUtils.getUniqueKey(), UniqueKeyUtils.getOAID(), UniqueKeyUtils.getAndroidId(),
                        true,
                        new TrackingPointManager.DeviceTokenCallback() {
                            @Override
                            public void onCallback(String token) {
                                SDKRequestConfig.getInstance().setDeviceToken(token);
                            }
                        });
            }
        });
    }

    /**
     * Adds nothing to Command.stop(): it only sets isStop, and nothing here cancels the preOrCache
     * or tracking calls already started.
     */
    @Override
    public void stop() {
        super.stop();
    }
}
