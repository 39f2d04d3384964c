/*
 * Click listener that hides the floating scroll view of the enclosing MonitorSystemViewHelper by
 * clearing mVisible and detaching the view from the window manager.
 */
package com.lenovo.club.app.util;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class MonitorSystemViewHelper$1 implements View.OnClickListener {
    final com.lenovo.club.app.util.MonitorSystemViewHelper this$0;

    MonitorSystemViewHelper$1(com.lenovo.club.app.util.MonitorSystemViewHelper this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before removal, so it reads hidden even when removeView throws for a
        // view that is not attached.
        this.this$0.mVisible = false;
        try {
            this.this$0.mWindowManager.removeView(this.this$0.mScrollView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
