/* Stand-in for com.sensorsdata.analytics.android.sdk.ScreenAutoTracker (analytics SDK): what a screen reports of itself. */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
