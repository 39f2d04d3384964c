/*
 * Shows the error's message as a toast centered on the discount dialog's root view.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.view.Gravity
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.ClubError

internal suspend fun DiscountWithAiDialog.showSubsidizedLbsBindError(e: ClubError) {
    AppContext.showToast(binding.root, e.errorMessage, Gravity.CENTER)
}
