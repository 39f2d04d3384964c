/*
 * Declares the user-feedback calls a screen offers other code: a progress dialog that is shown and
 * later dismissed, short toasts, and alert dialogs with two buttons.
 */
package play.club.clubtag.base;

import android.content.DialogInterface;

public interface ActivityResponsable {
    void showProgressDialog(String message);
    void showProgressDialog(String message, boolean cancelEnable, DialogInterface.OnCancelListener cancelListener);

    void dismissProgressDialog();

    void toast(String content, int resid);

    void alert(final String title, final String message, final String btn1, DialogInterface.OnClickListener onClickListener1, final String btn2, DialogInterface.OnClickListener onClickListener2);

    /**
     * Same alert as above, with an extra flag for whether the dialog can be cancelled.
     */
    void alert(final String title, final String message, final String btn1, DialogInterface.OnClickListener onClickListener1, final String btn2, DialogInterface.OnClickListener onClickListener2, Boolean isCancelable);

}
