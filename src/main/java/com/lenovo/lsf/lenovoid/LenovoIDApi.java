package com.lenovo.lsf.lenovoid;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the device account service (single sign-on through an account already signed in
 * on the device). This build has no device account service: the status is always OFFLINE, no
 * token and no account are ever handed out, so the app signs in only through its own sign-in
 * screens (what the user types there, checked by the server).
 */
public class LenovoIDApi {

    /** Broadcast action sent when the device account signs out. */
    public static final String LENOVOUSER_OFFLINE = "com.lenovo.lsf.lenovoid.LENOVOUSER_OFFLINE";

    private static OnLogoutFinishListener sLogoutFinishListener;

    public static void init(Context context, String realm, Object params) {
    }

    public static LOGIN_STATUS getAppStatus(Context context) {
        return LOGIN_STATUS.OFFLINE;
    }

    /** No device account: no token. */
    public static String getStData(Context context, String realm, boolean showUi) {
        return null;
    }

    /** No device account: reports failure without a token. */
    public static void getStData(Activity activity, String realm, OnAuthenListener listener) {
        if (listener != null) {
            listener.onFinished(false, null);
        }
    }

    /** No token is ever valid here: an account without an id. */
    public static AccountInfo getUserId(Context context, String st, String realm) {
        return new AccountInfo(null);
    }

    public static String getUserName(Context context) {
        return null;
    }

    /** The device's id (ANDROID_ID). */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setLogoutFinishListener(OnLogoutFinishListener listener) {
        sLogoutFinishListener = listener;
    }
}
