/*
 * Stand-in for com.chuanglan.shanyan_sdk.OneKeyLoginManager (carrier one-tap sign-in SDK, not
 * served). There is no carrier service here: it never signs in and never gives a number. Each
 * request is answered, on the main thread, with a failure (code FAILED, never the SDK's success
 * codes 1022 / 1000), so the app falls back to its other sign-in.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener;

public final class OneKeyLoginManager {
    /** The code of every answer here: the service is not available. */
    public static final int FAILED = 1023;
    private static final String NO_SERVICE = "{\"innerCode\":-1,\"innerDesc\":\"no carrier service\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        handler.post(() -> listener.getInitStatus(FAILED, NO_SERVICE));
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        handler.post(() -> listener.getPhoneInfoStatus(FAILED, NO_SERVICE));
    }

    public void loginAuth(final LoginAuthListener listener) {
        handler.post(() -> listener.getLoginTokenStatus(FAILED, NO_SERVICE));
    }

    public void clearScripCache(Context context) {
    }
}
