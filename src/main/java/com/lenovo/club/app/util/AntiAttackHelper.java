/*
 * Detects when the whole app goes to the background or comes back by counting started activities
 * in application-wide lifecycle callbacks, and keeps that state in static fields read through
 * isRunInBackground. When the last started activity stops, it marks the app as backgrounded, posts
 * a warning notification and tells the background-screen and system-view monitors. The next
 * activity start reverses each of these steps. Resume and pause drive the page timing managers and
 * the scene hash counts, with start and end calls paired per activity.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.PageTimeHelper;
import com.lenovo.club.app.pageinfo.chuda.SceneCompat;
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownPageTimeEventManager;
import com.lenovo.club.app.pageinfo.chuda.time.TimePageManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.safeenv.BackgroundScreenListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AntiAttackHelper {
    private static final String TAG = "AntiAttackHelper";

    /**
     * Number of activities between onActivityStarted and onActivityStopped. Moving from A to B
     * starts B before A stops, so the count goes 1, 2, 1 and never touches zero. Only stopping the
     * last visible activity brings it to 0, which a single boolean could not tell apart.
     */
    private static int account = 0;
    /**
     * Starts false, so the very first activity start skips the return-to-foreground branch.
     */
    private static boolean isRunInBackground;

    public static boolean isRunInBackground() {
        return isRunInBackground;
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Fetched lazily on the first background transition, so it is still null if the app
            // returns before ever going to the background; hence the null check in
            // onActivityStarted.
            private NotificationManager mNotificationManager;
            private Notification mNotification;
            private String warnning = "联想应用进入后台，请警惕支付风险";
            // One id serves both notify and cancel, so at most one warning is shown at a time.
            private final int NOTIFY_ID = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.debug(TAG, "onActivityCreated: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Logger.debug(TAG, "onActivityStarted: " + activity.getClass().getSimpleName());
                account++;
                // Runs only on the transition back from the background, not on every activity
                // start.
                if (isRunInBackground) {
                    isRunInBackground = false;
                    if (mNotificationManager != null) {
                        mNotificationManager.cancel(NOTIFY_ID);
                    }
                    // The clipboard switch is re-read from stored settings, defaulting to true,
                    // each time the app returns while TDevice.isALLMode() holds.
                    if (TDevice.isALLMode()) {
                        Switch.checkClipBoard = AppContext.get("KEY_CLIPBOARD_SWITCH", true);
                    }
                    //前台后台监听
                    BackgroundScreenListener.getInstance().onForeground();
                    //系统view监听
                    MonitorSystemViewHelper.getInstance().onForeground();
                }
                // Runs for every start, including navigation between screens inside the app.
                PageTrackingViewHelper.getInstance().push(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Activities whose class name contains AssistActivity are closed at once and skip
                // the timing and scene counting below.
                if (activity.getClass().getSimpleName().contains("AssistActivity")) {
                    //AssistActivity 直接关闭，不做页面统计
                    activity.finish();
                    return;
                }
                Logger.debug(TAG, "onActivityResumed: " + activity.getClass().getSimpleName());
                PageTimeHelper.getInstance().start(activity);
                TimePageManager.getInstance().start(activity);
                DownPageTimeEventManager.getInstance().start(activity);

                /**
                 * 智能端属性,当前页面在路由内加载前台+1
                 */
                SceneCompat.addHashCode(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logger.debug(TAG, "onActivityPaused: " + activity.getClass().getSimpleName());
                PageTimeHelper.getInstance().end(activity);
                TimePageManager.getInstance().end(activity);
                DownPageTimeEventManager.getInstance().end(activity);
                /**
                 * 智能端属性,当前页面在路由内加载前台-1
                 */
                SceneCompat.removeHashCode(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Logger.debug(TAG, "onActivityStopped: " + activity.getClass().getSimpleName());
                account--;
                // Only an exact zero means no started activity remains.
                if (account == 0) {
                    isRunInBackground = true;
                    createWarnningNotification(activity);
                    //前台后台监听
                    BackgroundScreenListener.getInstance().onBackground();
                    //系统view监听
                    MonitorSystemViewHelper.getInstance().onBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Logger.debug(TAG, "onActivityDestroyed: " + activity.getClass().getSimpleName());
            }

            private Notification.Builder getNotificationBuilder(Activity activity) {
                final String name = activity.getResources().getString(R.string.app_name);
                String id = "lenovo";
                // The channel is deleted and created again with these settings on every warning.
                mNotificationManager.deleteNotificationChannel(id);
                NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.GREEN);
                mChannel.setShowBadge(true);
                mChannel.enableVibration(false);
                mChannel.setSound(null,null);
                mNotificationManager.createNotificationChannel(mChannel);
                return new Notification.Builder(activity, id);
            }

            private void createWarnningNotification(Activity activity) {
                long when = System.currentTimeMillis();
                if (mNotificationManager == null) {
                    mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                }
                // Clears any earlier warning before posting, so repeated background transitions
                // leave a single notification.
                mNotificationManager.cancel(NOTIFY_ID);
                Notification.Builder builder = getNotificationBuilder(activity)
                        .setSmallIcon(R.drawable.logo_small)
                        .setWhen(when)
                        .setContentTitle("联想后台运行")
                        .setContentText(warnning);
                mNotification = builder.getNotification();
                // Assignment replaces any flags the builder set and leaves only auto-cancel, so a
                // tap dismisses the notification; returning to the foreground also cancels it.
                mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                mNotificationManager.notify(NOTIFY_ID, mNotification);
                // Reports the posted notification to the analytics SDK's push tracking.
                PushAutoTrackHelper.onNotify(mNotificationManager, NOTIFY_ID, mNotification);
            }
        });
    }
}
