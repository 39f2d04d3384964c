/*
 * Leaves the launch activity for MainActivity once PreNeedHelper.preOrCache reports back, pushing
 * a start-app event first. Success and error take the same path. It records an init privacy
 * agreement if built with first-agree, then navigates if the activity is still alive. Tracking
 * set-up runs alongside and stores the device token only when preAesOrCache succeeds and
 * TDevice.isALLMode() is true. It holds no stop flag, so any cancelling must happen before execute
 * is called, as BrowseHandleModel does with isStop.
 */
package com.lenovo.club.app.start.handle;

import android.app.Activity;
import android.content.Intent;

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

public class NoneMainPageScene implements Scene {

    private static final String TAG = "AdScene";

    private boolean mFirstAgree;

    public NoneMainPageScene(boolean mFirstAgree) {
        this.mFirstAgree = mFirstAgree;
    }

    @Override
    public void execute(final Activity activity) {
        Logger.debug(TAG, "---execute---");

        PreNeedHelper.getInstance().preOrCache(AppContext.context(), new PreNeedHelper.Callback() {
            @Override
            public void onSuccess() {
                Logger.debug(TAG, "---execute--Pre--onSuccess-->");
                // The agreement is recorded before the activity check, so it is kept even if the
                // launch activity already closed.
                if (mFirstAgree) {
                    RecordPrivacyAgreeHelper.getInstance().agree("init");
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Unlike AdScene, this scene pushes the start-app event whatever the device
                    // type or orientation.
                    EventInfo eventInfo = EventCompat.creatStartAPPEventInfo();
                    ClickEvent clickEvent = new ClickEvent(eventInfo);
                    clickEvent.pushEvent();

                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Finishing drops the launch activity so that going back does not return to
                    // the start screen.
                    activity.finish();
                }
            }

            @Override
            public void onError() {
                // Errors from preOrCache do not block start-up; this branch matches onSuccess step
                // for step.
                Logger.debug(TAG, "---execute--Pre--onError-->");
                if (mFirstAgree) {
                    RecordPrivacyAgreeHelper.getInstance().agree("init");
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    EventInfo eventInfo = EventCompat.creatStartAPPEventInfo();
                    ClickEvent clickEvent = new ClickEvent(eventInfo);
                    clickEvent.pushEvent();

                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    activity.finish();
                }
            }
        });

        TrackingPointManager.INSTANCE.preAesOrCache(new TrackingPointManager.InitAesCallback() {
            @Override
            public void onSuccess() {
                if (!TDevice.isALLMode())
                    return;
                // The token is stored in SDKRequestConfig only when this callback runs; nothing
                // here waits for it before navigating.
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
}
