/*
 * A click listener for the scanner's back view: it finishes the CaptureActivity and reports the
 * click to analytics.
 */
package com.lenovo.lsf.account.qrcode.ui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class CaptureBackListener implements View.OnClickListener {

	final CaptureActivity activity;

	CaptureBackListener(final CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
