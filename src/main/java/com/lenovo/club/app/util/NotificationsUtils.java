/*
 * Checks whether the app's notifications are enabled and opens the system screen where the user
 * can change that. openPush picks the per-app notification settings on Android O and later and the
 * app details screen before that. If the chosen screen cannot be started, it falls back to the
 * general settings screen. Either way the return reaches the caller's onActivityResult with its
 * requestCode.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：查询是否开启，跳到系统的应用通知设置页
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        // A null context is reported as notifications disabled.
        if (context == null) {
            return false;
        }
        return NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页（旧系统打开应用详情页），返回时以 requestCode 回到 onActivityResult
     */
    public static void openPush(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
        }
    }
}
