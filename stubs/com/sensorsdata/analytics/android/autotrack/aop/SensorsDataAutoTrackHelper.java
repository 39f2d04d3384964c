/*
 * Stand-in for com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper, the
 * analytics SDK's click hooks that its build plugin put into the handlers: each records an
 * $AppClick event through the SensorsDataAPI stand-in; the handler itself runs as written.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each hook sends SensorsDataAPI an $AppClick event holding only $element_type and, for a View
 * with an id, $element_id (its entry name, or the number when it has none); the SDK's content,
 * position and screen properties and its ignore checks are not applied.
 */
public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    static void click(String type, Object element) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", type);
            if (element instanceof View && ((View) element).getId() != View.NO_ID) {
                View view = (View) element;
                try {
                    properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException unnamed) {
                    properties.put("$element_id", String.valueOf(view.getId()));
                }
            }
        } catch (JSONException e) {
            return;
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackViewOnClick(View view) {
        click(view == null ? "View" : view.getClass().getSimpleName(), view);
    }

    public static void trackViewOnClick(View view, boolean isFromUser) {
        if (isFromUser) {
            trackViewOnClick(view);
        }
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        click("Dialog", null);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        click("ListView", parent);
    }

    public static void trackMenuItem(MenuItem item) {
        click("MenuItem", null);
    }

    public static void trackMenuItem(Object object, MenuItem item) {
        trackMenuItem(item);
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
        click("TabLayout", null);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        click("RadioButton", group);
    }

    public static void trackDrawerOpened(View drawer) {
        click("DrawerLayout", drawer);
    }

    public static void trackDrawerClosed(View drawer) {
        click("DrawerLayout", drawer);
    }
}
