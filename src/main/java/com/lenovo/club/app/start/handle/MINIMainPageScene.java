/*
 * Handles a launch whose intent action is the mini-program key: it logs a start event, reports the
 * mini-program extra and forwards the original launch intent to MainActivity. If AppManager
 * reports that MainActivity already exists, the intent is sent by local broadcast and MainActivity
 * is started at once. Otherwise the scene waits on PreNeedHelper.preOrCache, records an init
 * agreement when first-agree is set, and starts MainActivity with the intent as an extra. Tracking
 * set-up runs only on that second path.
 */
package com.lenovo.club.app.start.handle;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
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

public class MINIMainPageScene implements Scene {

    private static final String TAG = "MainPageMINIScene";

    private boolean mFirstAgree;

    public MINIMainPageScene(boolean mFirstAgree) {
        this.mFirstAgree = mFirstAgree;
    }

    @Override
    public void execute(final Activity activity) {
        Logger.debug(TAG, "---execute---");
        // Sets the event scene to the ordinal of SceneTYPE.外部唤起 before the start-app event is
        // built and pushed.
        EventCompat.createEventScene(com.lenovo.club.app.pageinfo.chuda.Scene.SceneTYPE.外部唤起.ordinal());
        EventInfo eventInfo = EventCompat.creatStartAPPEventInfo();
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        // The start-app event is pushed on both paths, before either navigation.
        clickEvent.pushEvent();

        try {
            // The cast sits in the try block because a non-String extra would throw
            // ClassCastException. A failure only loses the report, and start-up continues.
            String extInfo = (String) activity.getIntent().getSerializableExtra("BUNDLE_KEY_MINIPROGRAM_TYPE");
            Logger.debug(TAG, "extInfo-----> " + extInfo);
            ClubMonitor.getMonitorInstance().eventAction("collectOpenAPP", EventType.COLLECTION, extInfo, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When MainActivity is already present, it gets the launch intent through the local
        // broadcast, and no preOrCache wait happens on this path.
        if (AppManager.getAppManager().containClass("MainActivity")) {
            Intent broadCastIntent = new Intent("com.lenovo.club.action.INTENT_ACTION_WX_MINIPROGRAM");
            // The whole launch intent is nested under the key, not just its extra.
            broadCastIntent.putExtra("BUNDLE_KEY_MINIPROGRAM_TYPE", activity.getIntent());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(broadCastIntent);

            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            activity.finish();
        } else {
            PreNeedHelper.getInstance().preOrCache(AppContext.context(), new PreNeedHelper.Callback() {
                @Override
                public void onSuccess() {
                    Logger.debug(TAG, "---execute--Pre--onSuccess-->");
                    if (mFirstAgree) {
                        RecordPrivacyAgreeHelper.getInstance().agree("init");
                    }

                    // This check comes after the agreement is recorded, so the agreement is kept
                    // even if the activity has already closed.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        toMainPage(activity);
                    }
                }

                @Override
                public void onError() {
                    Logger.debug(TAG, "---execute--Pre--onError-->");
                    if (mFirstAgree) {
                        RecordPrivacyAgreeHelper.getInstance().agree("init");
                    }

                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        toMainPage(activity);
                    }
                }
            });

            // Tracking set-up is started only here, when MainActivity did not already exist.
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
    }

    private void toMainPage(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Sets BUNDLE_KEY_ACTIVE_TYPE to the mini-program key and nests the launch intent under
        // that key, matching the extra layout of the broadcast above.
        intent.putExtra("BUNDLE_KEY_ACTIVE_TYPE", "BUNDLE_KEY_MINIPROGRAM_TYPE");
        intent.putExtra("BUNDLE_KEY_MINIPROGRAM_TYPE", activity.getIntent());
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}
