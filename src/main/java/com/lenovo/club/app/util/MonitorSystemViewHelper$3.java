/*
 * Click listener that toggles the helper's scroll view: it flips mVisible, then adds the view to
 * the window when it is now visible and removes it when it is now hidden.
 */
package com.lenovo.club.app.util;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class MonitorSystemViewHelper$3 implements View.OnClickListener {
    final com.lenovo.club.app.util.MonitorSystemViewHelper this$0;

    MonitorSystemViewHelper$3(com.lenovo.club.app.util.MonitorSystemViewHelper this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.mVisible = !this.this$0.mVisible;
        if (this.this$0.mVisible) {
            try {
                // Removing first, with any failure only printed, keeps addView from throwing when
                // the view is already attached.
                this.this$0.mWindowManager.removeView(this.this$0.mScrollView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.this$0.mWindowManager.addView(this.this$0.mScrollView, this.this$0.mScrollViewParams);
        } else {
            try {
                this.this$0.mWindowManager.removeView(this.this$0.mScrollView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
