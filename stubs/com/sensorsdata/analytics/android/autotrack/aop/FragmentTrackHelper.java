/*
 * Stand-in for com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper, the analytics
 * SDK's fragment hooks: a fragment that resumes visible records an $AppViewScreen event.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each hook sends SensorsDataAPI an $AppViewScreen event named by the fragment's class; resume
 * records every time, without the SDK's checks that the fragment and its parent are shown.
 */
public final class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    static void viewScreen(Object fragment) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", fragment.getClass().getName());
        } catch (JSONException e) {
            return;
        }
        SensorsDataAPI.sharedInstance().track("$AppViewScreen", properties);
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
    }

    public static void trackFragmentResume(Object fragment) {
        viewScreen(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            viewScreen(fragment);
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) {
            viewScreen(fragment);
        }
    }
}
