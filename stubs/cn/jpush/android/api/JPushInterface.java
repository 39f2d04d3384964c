/*
 * Stand-in for cn.jpush.android.api.JPushInterface, the push SDK's entry class (not served). There
 * is no push service here: nothing registers, so the registration id stays empty, tag requests
 * are logged and no result comes back, and notification opens are logged only.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.data.JPushConfig;

public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static BasicPushNotificationBuilder defaultBuilder;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, JPushConfig config) {
        Log.i(TAG, "init: no push service, nothing registered");
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    /** The id the push service gave this device: none, as nothing registers here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Log.i(TAG, "setTags " + sequence + ": no push service, no result");
    }

    public static void getAllTags(Context context, int sequence) {
        Log.i(TAG, "getAllTags " + sequence + ": no push service, no result");
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Log.i(TAG, "addTags " + sequence + ": no push service, no result");
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Log.i(TAG, "deleteTags " + sequence + ": no push service, no result");
    }

    public static void cleanTags(Context context, int sequence) {
        Log.i(TAG, "cleanTags " + sequence + ": no push service, no result");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias " + sequence + ": no push service, no result");
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.i(TAG, "deleteAlias " + sequence + ": no push service, no result");
    }

    public static void getAlias(Context context, int sequence) {
        Log.i(TAG, "getAlias " + sequence + ": no push service, no result");
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        Log.i(TAG, "notification opened: " + msgId);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
        Log.i(TAG, "notification opened: " + msgId + " platform " + platform);
    }
}
