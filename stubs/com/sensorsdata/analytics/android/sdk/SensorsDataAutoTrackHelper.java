/*
 * Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper, the older SDK's
 * name of the click tracker: hands on to the stand-in
 * com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
