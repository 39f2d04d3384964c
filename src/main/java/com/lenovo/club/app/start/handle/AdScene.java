/*
 * Ends start-up by leaving the launch activity for either the ad screen or, on a landscape tablet,
 * the main screen. It waits for PreNeedHelper.preOrCache and, if built with first-agree, records
 * an init privacy agreement. It then calls executeActivity on both success and error. Tracking
 * set-up runs alongside and stores a device token only when preAesOrCache succeeds and
 * TDevice.isALLMode() is true. It holds no stop flag, so nothing here can cancel it once execute
 * has been called.
 */
package com.lenovo.club.app.start.handle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.lenovo.club.app.AdActivity;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.PreNeedHelper;
import com.lenovo.club.app.util.RecordPrivacyAgreeHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.tracking.point.TrackingPointManager;

public class AdScene implements Scene {

    private static final String TAG = "AdScene";

    private boolean mFirstAgree;

    public AdScene(boolean mFirstAgree) {
        this.mFirstAgree = mFirstAgree;
    }

    @Override
    public void execute(final Activity activity) {
        Logger.debug(TAG, "---execute---");

        // The application context is passed to preOrCache; the activity itself is used only once a
        // callback arrives.
        PreNeedHelper.getInstance().preOrCache(AppContext.context(), new PreNeedHelper.Callback() {
            @Override
            public void onSuccess() {
                Logger.debug(TAG, "---execute--Pre--onSuccess-->");
                // The init agreement is recorded on both outcomes, so a failed preOrCache does not
                // skip it.
                if (mFirstAgree) {
                    RecordPrivacyAgreeHelper.getInstance().agree("init");
                }
                executeActivity(activity);
            }

            @Override
            public void onError() {
                Logger.debug(TAG, "---execute--Pre--onError-->");
                if (mFirstAgree) {
                    RecordPrivacyAgreeHelper.getInstance().agree("init");
                }
                executeActivity(activity);
            }
        });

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


    private void executeActivity(Activity activity) {
        // Guards against starting a screen from an activity that closed while preOrCache was
        // pending.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            boolean isTablet = activity.getResources().getBoolean(R.bool.isTablet);
            int orientation = activity.getResources().getConfiguration().orientation;
            // Landscape tablets skip both the ad screen and the start-app event and go straight to
            // MainActivity.
            if (isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing removes the launch activity so that going back does not return to it.
                activity.finish();
            } else {
                EventInfo eventInfo = EventCompat.creatStartAPPEventInfo();
                ClickEvent clickEvent = new ClickEvent(eventInfo);
                clickEvent.pushEvent();

                Intent intent = new Intent(activity, AdActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                activity.finish();
            }
        }
    }
}
