/*
 * Click listener that hides the given scroll view by setting it to GONE, then passes the clicked
 * view to SensorsDataAutoTrackHelper so the click is tracked. Repeated clicks leave it hidden.
 */
package com.lenovo.club.app.util;

import android.view.View;
import android.widget.ScrollView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class HideScrollClickListener implements View.OnClickListener {

    final MonitorHelper monitorHelper;
    final ScrollView scrollView;

    HideScrollClickListener(MonitorHelper monitorhelper, ScrollView scrollview) {
        super();
        this.monitorHelper = monitorhelper;
        this.scrollView = scrollview;
    }

    @Override
    public void onClick(View v) {
        scrollView.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
