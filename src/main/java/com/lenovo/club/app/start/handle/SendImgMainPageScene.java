/*
 * Handles a launch in which another app shares images into this one. It records a start-app event,
 * then resolves the shared content URIs to path strings on a background AsyncTask and routes them
 * to the main screen. If the app manager reports a MainActivity, the paths go out as a local
 * broadcast and this activity finishes. Otherwise it waits for the PreNeedHelper callback,
 * optionally records privacy consent, and starts MainActivity with the paths. That branch also
 * starts tracking AES setup, which in ALL mode registers a device fingerprint and stores the
 * returned device token in SDKRequestConfig.
 */
package com.lenovo.club.app.start.handle;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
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

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.Uri2Path;

/**
 * 外部 APP 分享场景
 */
public class SendImgMainPageScene implements Scene {

    private static final String TAG = "MainPageSendStep";
    /**
     * Set once by the constructor. When true, both PreNeedHelper outcomes call
     * RecordPrivacyAgreeHelper.agree("init").
     */
    private boolean mFirstAgree;

    public SendImgMainPageScene(boolean FIRST_AGREE) {
        this.mFirstAgree = FIRST_AGREE;
    }

    /**
     * Returns as soon as the task is launched. Routing happens later on the main thread in onPost,
     * so nothing after execute() can rely on the activity having been finished.
     */
    @Override
    public void execute(Activity activity) {
        Logger.debug(TAG, "---execute---");

        //埋点事件 start app
        EventCompat.createEventScene(com.lenovo.club.app.pageinfo.chuda.Scene.SceneTYPE.外部唤起.ordinal());
        EventInfo eventInfo = EventCompat.creatStartAPPEventInfo();
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();

        // The resolver and launching intent are captured here, and the task reads the intent's
        // action and stream extras off the main thread.
        new UriAsyncTask(activity.getContentResolver(), activity.getIntent(), new UriAsyncTask.Callback() {
            @Override
            public void onPost(ArrayList<String> streams) {
                // The task can finish after the user has left or the system has destroyed the
                // activity. Starting activities or finishing from that context is then pointless,
                // so the result is dropped.
                if(activity.isFinishing() || activity.isDestroyed()){
                    return;
                }
                applyMainPage(activity,streams);
            }
        }).execute();
    }

    /**
     * An empty streams list is not treated specially: it is still broadcast or passed to
     * MainActivity.
     */
    private void applyMainPage(Activity activity,ArrayList<String> streams) {
        if (AppManager.getAppManager().containClass("MainActivity")) {
            // The action string must match what the running main screen listens for. The paths are
            // put under EXTRA_STREAM as a list of strings.
            Intent intent = new Intent("com.lenovo.club.action.SHARE_SEND_MULTIPLE");
            intent.putExtra(Intent.EXTRA_STREAM, streams);
            Logger.debug(TAG, "EXTRA_STREAM---> " + intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            // Finishing leaves the already running main screen to handle the broadcast.
            activity.finish();
        } else {
            //MainActivity 未创建
            PreNeedHelper.getInstance().preOrCache(AppContext.context(), new PreNeedHelper.Callback() {
                @Override
                public void onSuccess() {
                    Logger.debug(TAG, "---execute--Pre--onSuccess-->");
                    // Consent is recorded in both outcomes and before the lifecycle check, so it
                    // happens even when the activity is already gone.
                    if (mFirstAgree) {
                        //初始化请求信息成功后调本地化上传隐私信息接口
                        RecordPrivacyAgreeHelper.getInstance().agree("init");
                    }
                    if(activity.isFinishing() || activity.isDestroyed()){
                        return;
                    }
                    toMainPage(activity,streams);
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
                    toMainPage(activity,streams);
                }
            });
            // Starts alongside preOrCache rather than after it, and navigation does not wait for
            // it.
            TrackingPointManager.INSTANCE.preAesOrCache(new TrackingPointManager.InitAesCallback() {
                @Override
                public void onSuccess() {
                    // The fingerprint is registered only when TDevice.isALLMode() is true.
                    // Otherwise the AES setup is the only effect.
                    if (!TDevice.isALLMode()) {
                        return;
                    }
                    // The token arrives through the callback and is stored in SDKRequestConfig for
                    // later requests.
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
     * The active-type value tells MainActivity to read EXTRA_STREAM as shared image paths.
     * Finishing afterwards removes this entry activity from the back stack.
     */
    private void toMainPage(Activity activity,ArrayList<String> sendImagePaths) {
        Logger.debug(TAG, "enterAddPostPage...");
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.putExtra("BUNDLE_KEY_ACTIVE_TYPE", "BUNDLE_KEY_ACTIVE_TYPE_VALUE_SEND_MULTIPLE");
        mainIntent.putExtra(Intent.EXTRA_STREAM, sendImagePaths);
        activity.startActivity(mainIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }

    /**
     * Reads the share intent's URIs, maps each one to a path string through Uri2Path, and hands
     * the list to Callback. onPostExecute calls the callback on the main thread.
     */
    static class UriAsyncTask extends AsyncTask<Void, Void, ArrayList<String>> {

        private ContentResolver resolver;
        private Intent intent;
        private UriAsyncTask.Callback mCallback;

        public UriAsyncTask(ContentResolver resolver, Intent intent, UriAsyncTask.Callback callback) {
            this.resolver = resolver;
            this.intent = intent;
            this.mCallback = callback;
        }

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            return pathFromUris();
        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            super.onPostExecute(strings);
            // Because this runs on the main thread, the callback may touch the activity directly.
            mCallback.onPost(strings);
        }

        /**
         * ACTION_SEND contributes its single EXTRA_STREAM, and ACTION_SEND_MULTIPLE contributes
         * its list. Any other action, or a missing list, yields an empty result. For example,
         * SEND_MULTIPLE with [a, null, b], where b does not resolve, gives one entry: the string
         * of a's resolved Uri.
         */
        private ArrayList<String> pathFromUris() {
            ArrayList<String> streams = new ArrayList<>();
            List<Uri> uris = new ArrayList<>();
            if (Intent.ACTION_SEND.equals(intent.getAction())) {
                // The extra may be absent, in which case null is added here and the loop's null
                // check skips it.
                uris.add(intent.getParcelableExtra(Intent.EXTRA_STREAM));
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                ArrayList<Uri> extraUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (extraUris != null) {
                    uris.addAll(extraUris);
                }
            }
            if (uris.isEmpty()) {
                return streams;
            }
            for (Uri uri : uris) {
                if (uri == null) {
                    continue;
                }
                Logger.debug(TAG, "pathFromUris--> " + uri.toString());
                // A null result means the URI could not be resolved. It is skipped, so the list
                // holds only resolved paths.
                Uri path = Uri2Path.getImageUrlWithAuthority(resolver, uri);
                if (path == null) {
                    continue;
                }
                streams.add(path.toString());
            }
            return streams;
        }

        public interface Callback {
            void onPost(ArrayList<String> streams);
        }
    }
}
