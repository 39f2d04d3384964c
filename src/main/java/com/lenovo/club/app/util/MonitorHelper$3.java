/*
 * Click listener that switches the scroll view between GONE and VISIBLE on each click and then
 * reports the click to SensorsDataAutoTrackHelper. Any state other than GONE, including INVISIBLE,
 * counts as shown and becomes GONE.
 */
package com.lenovo.club.app.util;

import android.view.View;
import android.widget.ScrollView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class ToggleScrollClickListener implements View.OnClickListener {

    final MonitorHelper monitorHelper;
    final ScrollView scrollView;

    ToggleScrollClickListener(MonitorHelper monitorhelper, ScrollView scrollview) {
        super();
        this.monitorHelper = monitorhelper;
        this.scrollView = scrollview;
    }

    @Override
    public void onClick(View v) {
        if (scrollView.getVisibility() == View.GONE) {
            scrollView.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
