/*
 * Waits delayTime milliseconds, then runs the once-per-day check on the main thread to maybe show
 * the ad dialog.
 */
package com.lenovo.club.app.page.goods.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showPopAdAfterDelay(
    delayTime: Int,
    dialog: SinglePhotoDialog
) {
    delay(delayTime.toLong())
    withContext(Dispatchers.Main) {
        showPopAdOncePerDay(dialog)
    }
}
