// Stand-in for the Lenovo ID account SDK (com.lenovo.lsf.lenovoid), which no registry serves.
// The app signs in through its own server (phone number and code); this account system is
// never signed in here: status OFFLINE, no user name, no service ticket, no account id.
package com.lenovo.lsf.lenovoid;

import android.content.Context;
import android.provider.Settings;

public class LenovoIDApi {

    /** Value of the "status" extra of a LENOVOUSER_STATUS broadcast when the account signed out. */
    public static final String LENOVOUSER_OFFLINE = "offline";

    private static OnLogoutFinishListener sLogoutFinishListener;

    public static void init(Context context, String realmId, Object params) {
    }

    public static LOGIN_STATUS getAppStatus(Context context) {
        return LOGIN_STATUS.OFFLINE;
    }

    public static String getUserName(Context context) {
        return null;
    }

    /** Asks for a service ticket; there is no signed-in account, so the request fails. */
    public static void getStData(Context context, String realmId, OnAuthenListener listener) {
        if (listener != null) {
            listener.onFinished(false, null);
        }
    }

    public static void getStData(Context context, String realmId, OnAuthenListener listener, android.os.Bundle options) {
        getStData(context, realmId, listener);
    }

    public static String getStData(Context context, String realmId, boolean reAuth) {
        return null;
    }

    public static AccountInfo getUserId(Context context, String st, String realmId) {
        return null;
    }

    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setLogoutFinishListener(OnLogoutFinishListener listener) {
        sLogoutFinishListener = listener;
    }
}
