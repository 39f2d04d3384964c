/* Stand-in for cn.jiguang.api.utils.JCollectionAuth (push SDK core, not served): the SDK's data-collection consent and auto-wakeup switches, kept only. */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static boolean auth;
    private static boolean autoWakeup;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
