/*
 * Shows the error message as a centered toast over the dialog, then calls addOrRemoveAdapterItem
 * with 104, null and false.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.view.Gravity
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.ClubError

internal fun showSubsidizedLbsError(dialog: DiscountWithAiDialog, error: ClubError) {
    AppContext.showToast(dialog.binding.root, error.errorMessage, Gravity.CENTER)
    dialog.addOrRemoveAdapterItem(104, null, false)
}
