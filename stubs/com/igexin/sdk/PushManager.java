/* Stand-in for com.igexin.sdk.PushManager (a push SDK, not served). There is no push service here: no client id is ever registered, so getClientid gives "". */
package com.igexin.sdk;

import android.content.Context;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return "";
    }
}
