/* Stand-in for com.sensorsdata.analytics.android.sdk.SAConfigOptions (analytics SDK): the start options, kept only. */
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;
    boolean visualizedAutoTrack, javaScriptBridge, trackPush, trackPageLeave, heatMap, log;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        visualizedAutoTrack = enable;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        javaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions enableTrackPush(boolean enable) {
        trackPush = enable;
        return this;
    }

    public SAConfigOptions enableTrackPageLeave(boolean enable) {
        trackPageLeave = enable;
        return this;
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        heatMap = enable;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        log = enable;
        return this;
    }
}
