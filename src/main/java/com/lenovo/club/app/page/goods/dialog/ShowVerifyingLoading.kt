/*
 * Shows the edit-text dialog's loading state with the verifying message from the view's resources.
 */
package com.lenovo.club.app.page.goods.dialog

import android.view.View
import com.lenovo.club.app.R

fun showVerifyingLoading(
    dialog: SingleEditTextDialog,
    view: View
) {
    dialog.showOrHideLoading(
        true,
        view.resources.getString(R.string.multi_service_verifying),
        .4f
    )
}
