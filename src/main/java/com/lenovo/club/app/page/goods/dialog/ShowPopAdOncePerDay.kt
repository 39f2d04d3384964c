/*
 * Shows the ad dialog only if a day has passed since the stored show time, saving the new time
 * first.
 */
package com.lenovo.club.app.page.goods.dialog

import com.lenovo.club.app.AppContext

suspend fun showPopAdOncePerDay(dialog: SinglePhotoDialog) {
    // With the default of 0, the first call always shows.
    val tagShowTime = AppContext.get("KEY_GOODS_DETAIL_POP_AD_DIALOG_SHOW_TIME", 0L)
    val nowTime = System.currentTimeMillis()
    // at most once per day
    if (nowTime - tagShowTime >= 86400000L) {
        AppContext.set(
            "KEY_GOODS_DETAIL_POP_AD_DIALOG_SHOW_TIME",
            nowTime
        )
        dialog.show()
    }
}
