/*
 * One object finishes a given activity whether a dialog is cancelled, a dialog button is clicked,
 * or it is run as a Runnable. This lets a single instance serve as every close path of a
 * dialog-driven screen.
 */
package com.lenovo.lsf.account.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ActivityFinisher implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {
  private final Activity activity;

  public ActivityFinisher(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    activity.finish();
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
    // Button clicks are also reported to analytics after the activity is asked to finish.
    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
  }

  @Override
  public void run() {
    activity.finish();
  }
}
