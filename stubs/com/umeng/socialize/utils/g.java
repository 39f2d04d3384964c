/* Stand-in for com.umeng.socialize.utils.g, an obfuscated log helper of the share SDK: a(tag, message) logs. */
package com.umeng.socialize.utils;

import android.util.Log;

public final class g {
    private g() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }
}
