/*
 * Contract for showing a progress dialog with a default, resource or text message, and for hiding
 * it.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.ProgressDialog;

public interface DialogControl {

    public ProgressDialog showWaitDialog();

    public ProgressDialog showWaitDialog(int resid);

    public ProgressDialog showWaitDialog(String message);

    public void hideWaitDialog();

}
