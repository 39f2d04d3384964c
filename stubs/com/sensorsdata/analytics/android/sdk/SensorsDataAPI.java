/*
 * Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataAPI, the analytics SDK's entry
 * (the served 0.1.4 modules lack SensorsDataUtils.enableAndroidId/enableOAID that the app calls).
 * No event leaves the device here: events are kept in memory, with the super properties, the
 * dynamic ones and the signed-in id merged in as the SDK would send them.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options;
    private String distinctId;
    private String loginId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private final List<JSONObject> events = new ArrayList<>();

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void logout() {
        loginId = null;
    }

    public void trackAppInstall() {
        track("$AppInstall");
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    /** Records the event with the super properties, then the dynamic ones, then its own. */
    public synchronized void track(String eventName, JSONObject properties) {
        if (options == null) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            JSONObject merged = new JSONObject();
            merge(merged, superProperties);
            if (dynamicSuperProperties != null) {
                merge(merged, dynamicSuperProperties.getDynamicSuperProperties());
            }
            merge(merged, properties);
            event.put("event", eventName);
            event.put("distinct_id", loginId != null ? loginId : distinctId);
            event.put("properties", merged);
        } catch (JSONException e) {
            return;
        }
        events.add(event);
    }

    public void registerSuperProperties(JSONObject properties) {
        try {
            merge(superProperties, properties);
        } catch (JSONException ignored) {
        }
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        dynamicSuperProperties = properties;
    }

    public void profileSet(JSONObject properties) {
        try {
            merge(profile, properties);
        } catch (JSONException ignored) {
        }
    }

    private static void merge(JSONObject into, JSONObject from) throws JSONException {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }
}
