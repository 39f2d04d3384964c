/*
 * Handles a launch from a scheme link. It logs the start-app event and an "open app" collection
 * event carrying the link, then forwards the whole launching intent to the main screen. If the app
 * manager reports a MainActivity, it broadcasts the intent locally, starts MainActivity and
 * finishes. Otherwise it waits for PreNeedHelper, optionally records privacy consent, and starts
 * MainActivity with the intent and a scheme active type. That branch also starts tracking AES
 * setup and, in ALL mode, fingerprint registration that stores the device token.
 */
package com.lenovo.club.app.start.handle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

/**
 * scheme 链接唤起场景
 */
public class WapMainPageScene implements Scene {

    private static final String TAG = "WapMainPageScene";
    private boolean mFirstAgree;

    public WapMainPageScene(boolean FIRST_AGREE) {
        this.mFirstAgree = FIRST_AGREE;
    }

    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");

        //埋点事件 start app
        EventCompat.createEventScene(com.lenovo.club.app.pageinfo.chuda.Scene.SceneTYPE.外部唤起.ordinal());
        EventInfo eventInfo = EventCompat.creatStartAPPEventInfo();
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();

        //上报“打开乐享”事件
        try {
            // With no data URI, data.toString() throws and the catch swallows it. The report is
            // skipped, but the launch continues.
            Uri data = activity.getIntent().getData();
            ClubMonitor.getMonitorInstance().eventAction("collectOpenAPP", EventType.COLLECTION, data.toString(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(AppManager.getAppManager().containClass("MainActivity")){
            Intent intent = new Intent("com.lenovo.club.action.INTENT_ACTION_SCHEME_LCLUBAPP");
            // The whole launching Intent is attached as a Parcelable, so the receiver can read the
            // link data and any extras.
            intent.putExtra(Intent.EXTRA_STREAM, activity.getIntent());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

            // Unlike the share scene, this branch also starts MainActivity after broadcasting. It
            // sets no active-type extra, so handling relies on the broadcast.
            Intent mainIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(mainIntent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            activity.finish();
        }else{
            //MainActivity 未创建
            PreNeedHelper.getInstance().preOrCache(AppContext.context(), new PreNeedHelper.Callback() {
                @Override
                public void onSuccess() {
                    Logger.debug(TAG, "---execute--Pre--onSuccess-->");
                    // Consent is recorded in both outcomes and ahead of the lifecycle check, so it
                    // is recorded even if the activity is gone.
                    if (mFirstAgree) {
                        //初始化请求信息成功后调本地化上传隐私信息接口
                        RecordPrivacyAgreeHelper.getInstance().agree("init");
                    }
                    if(activity.isFinishing() || activity.isDestroyed()){
                        return;
                    }
                    toMainPage(activity);
                }
                @Override
                public void onError() {
                    Logger.debug(TAG, "---execute--Pre--onError-->");
                    if (mFirstAgree) {
                        RecordPrivacyAgreeHelper.getInstance().agree("init");
                    }
                    if(activity.isFinishing() || activity.isDestroyed()){
                        return;
                    }
                    toMainPage(activity);
                }
            });
            // Runs alongside preOrCache, and navigation does not wait for it.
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
    }

    /**
     * The active-type value selects scheme handling in MainActivity, which receives the original
     * intent under EXTRA_STREAM.
     */
    private void toMainPage(Activity activity){
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.putExtra("BUNDLE_KEY_ACTIVE_TYPE", "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SCHEME_LCLUBAPP");
        mainIntent.putExtra(Intent.EXTRA_STREAM, activity.getIntent());
        activity.startActivity(mainIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}
