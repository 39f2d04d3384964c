/*
 * Stand-in for com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper, the analytics
 * SDK's push hooks. No push service runs here, so there is no push click to record: the hooks
 * only let the handlers run as written.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PushAutoTrackHelper {
    private PushAutoTrackHelper() {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onServiceStart(Service service, Intent intent, int startId) {
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
    }

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }

    public static void trackJPushAppOpenNotification(String extras, String title, String content, String appPushServiceName) {
    }
}
