/* Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK, not served): the SDK settings, kept only; there is no map service here. */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean agreePrivacy;
    private static boolean initialized;
    private static String apiKey;
    private static CoordType coordType = CoordType.GCJ02;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
