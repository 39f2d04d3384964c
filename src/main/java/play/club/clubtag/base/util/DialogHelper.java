/*
 * Shows alert dialogs, progress dialogs and centered custom toasts for one Activity, running all
 * view work through that Activity's runOnUiThread. Alert and progress dialogs share the single
 * mAlertDialog slot. Each show call first asks for whatever is in the slot to be dismissed, then
 * builds the new dialog. Both runnables reach the UI thread in call order, so the old dialog is
 * handled before the new one is stored. Every public method returns early when the Activity is
 * null, finishing or destroyed.
 */
package play.club.clubtag.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import play.club.clubtag.R;

/**
 * 提示框
 */
public class DialogHelper {

    /**
     * The one alert or progress dialog last shown. It is only assigned on the UI thread and is set
     * back to null only by dismissProgressDialog.
     */
    private AlertDialog mAlertDialog;
    private final Activity mActivity;
    /**
     * Replaced by a new Toast on every toast call; earlier toasts are not cancelled here.
     */
    private Toast mToast;

    public DialogHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Touching outside the dialog does not cancel it with this overload.
     */
    public void alert(String title, String msg, String btPositive, DialogInterface.OnClickListener onClickListenerPositive,
                      String btNegative, DialogInterface.OnClickListener onClickListenerNegative) {
        alert(title, msg, btPositive, onClickListenerPositive, btNegative, onClickListenerNegative, false);
    }

    public void alert(final String title, final String msg, final String btPositive, final DialogInterface.OnClickListener onClickListenerPositive,
                      final String btNegative, final DialogInterface.OnClickListener onClickListenerNegative, final Boolean touchOutSide) {

        dismissProgressDialog();

        if (checkActivityUnavailable()) {
            return;
        }

        // The Activity may finish between posting and running, so the check is repeated inside.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (checkActivityUnavailable()) {
                    return;
                }

                // title and msg are wrapped in a font tag and parsed as HTML, so markup or a '<'
                // inside them is interpreted rather than shown literally.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
                if (title != null) {
                    builder.setTitle(Html.fromHtml("<font color='#404040'>" + title + "</font>"));
                }

                if (msg != null) {
                    builder.setMessage(Html.fromHtml("<font color='#404040'>" + msg + "</font>"));
                }

                // A null label leaves that button out; passing null for both gives a dialog with
                // no buttons.
                if (btPositive != null) {
                    builder.setPositiveButton(btPositive, onClickListenerPositive);
                }

                if (btNegative != null) {
                    builder.setNegativeButton(btNegative, onClickListenerNegative);
                }

                mAlertDialog = builder.show();
                mAlertDialog.setCanceledOnTouchOutside(touchOutSide);
                // The back key cannot cancel the dialog.
                mAlertDialog.setCancelable(false);
            }
        });
    }

    /**
     * period goes to Toast.setDuration unchanged. Unlike the dialog methods, this one does not
     * dismiss mAlertDialog, so a toast can appear over a dialog.
     */
    public void toast(final String msg, final int period) {

        if (checkActivityUnavailable()) {
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The inflated layout must contain a TextView with id android.R.id.message, or
                // setText throws a NullPointerException.
                mToast = new Toast(mActivity);
                View noti = LayoutInflater.from(mActivity).inflate(
                        R.layout.view_transient_notification,
                        null);
                TextView textView = (TextView) noti
                        .findViewById(android.R.id.message);
                textView.setText(msg);
                mToast.setView(noti);
                mToast.setDuration(period);
                // Centered with zero offsets instead of the default bottom position.
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }

    /**
     * Shortcut: cancelable with the back key, with no cancel listener.
     */
    public void showProgressDialog(boolean showProgressBar, String message) {
        showProgressDialog(message, true, null, showProgressBar);
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, true, null, true);
    }

    /**
     * Replaces any current dialog. cancelable governs the back key, touching outside never
     * cancels, and listener runs on cancel.
     */
    public void showProgressDialog(final String msg, final boolean cancelable, final DialogInterface.OnCancelListener listener, final boolean showProgressBar) {
        dismissProgressDialog();

        if (checkActivityUnavailable()) {
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (checkActivityUnavailable()) {
                    return;
                }
                // The cast below holds because this runnable has just stored a
                // GenericProgressDialog here.
                mAlertDialog = new GenericProgressDialog(mActivity, R.style.ProcessAwakenDialog);
                mAlertDialog.setMessage(msg);
                ((GenericProgressDialog) mAlertDialog).setProgressVisiable(showProgressBar);
                mAlertDialog.setCancelable(cancelable);
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.setOnCancelListener(listener);
                mAlertDialog.show();
            }
        });
    }

    /**
     * Despite its name, this dismisses whichever dialog mAlertDialog holds, alerts included. It is
     * queued, so the field may still be set when the method returns.
     */
    public void dismissProgressDialog() {

        if (checkActivityUnavailable()) {
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the dialog was already closed by a button, isShowing is false and the field
                // keeps its stale reference until the next show overwrites it.
                if (mAlertDialog != null && mAlertDialog.isShowing()
                        && !mActivity.isFinishing()
                        && !mActivity.isDestroyed()) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
            }
        });
    }

    private boolean checkActivityUnavailable() {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }
}
