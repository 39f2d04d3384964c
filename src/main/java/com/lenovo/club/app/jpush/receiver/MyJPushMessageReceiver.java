/*
 * Receives JPush callbacks for messages, notifications, registration, connection and commands, and
 * mostly just logs each one before handing it to the base receiver. Opened notifications are also
 * reported to Sensors Analytics push tracking. Results of tag, alias, tag-check and mobile-number
 * operations go to the shared TagAliasOperatorHelper singleton and are then passed to the base
 * class.
 */
package com.lenovo.club.app.jpush.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lenovo.club.app.jpush.util.TagAliasOperatorHelper;
import com.lenovo.club.app.service.utils.Logger;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 *
 * 自定义JPush message 接收器,包括操作tag/alias 的结果返回(仅仅包含tag/alias新接口部分)
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "MyJPushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.debug(TAG, "[onMessage] " + customMessage);
        // Calling the base method keeps the library's default handling, and this receiver only
        // adds logging on top of it.
        super.onMessage(context, customMessage);

    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // If either the context or the message is null, tracking is skipped, but the message is
        // still logged and passed on.
        if (context != null && notificationMessage != null) {
            PushAutoTrackHelper
                    .trackJPushAppOpenNotification(notificationMessage.notificationExtras, notificationMessage.notificationTitle, notificationMessage.notificationContent, null);
        }
        Logger.debug(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        super.onNotifyMessageOpened(context, notificationMessage);
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Runs when the user taps a button on a notification, and here it is only logged.
        Logger.debug(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Logger.debug(TAG, "[onNotifyMessageArrived] " + message);
        super.onNotifyMessageArrived(context, message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Logger.debug(TAG, "[onNotifyMessageDismiss] " + message);
        super.onNotifyMessageDismiss(context, message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {

        Logger.debug(TAG, "[onRegister] " + registrationId);
        // The registration ID is only logged, and nothing here stores it.
        super.onRegister(context, registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logger.debug(TAG, "[onConnected] " + isConnected);
        super.onConnected(context, isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.debug(TAG, "[onCommandResult] " + cmdMessage);
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper handles the result first, so its work runs before the base receiver sees the
        // same message.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag-check results take the same route: helper first, then the base class.
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Alias results go through the same helper instance, so tag and alias outcomes are handled
        // in one place.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // These four result callbacks add no logging of their own.
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


}
