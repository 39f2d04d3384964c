/* Stand-in for com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils (analytics SDK): whether the device ids may be read, kept only. */
package com.sensorsdata.analytics.android.sdk.util;

public final class SensorsDataUtils {
    static boolean androidIdEnabled = true;
    static boolean oaidEnabled = true;

    private SensorsDataUtils() {
    }

    public static void enableAndroidId(boolean enable) {
        androidIdEnabled = enable;
    }

    public static void enableOAID(boolean enable) {
        oaidEnabled = enable;
    }
}
