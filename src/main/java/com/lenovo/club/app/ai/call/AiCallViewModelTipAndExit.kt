/*
 * Ends the AI call: toasts a non-empty tip and waits one second, then notifies the end and emits
 * Exit.
 */
package com.lenovo.club.app.ai.call

import com.lenovo.club.app.AppContext
import kotlinx.coroutines.delay

internal suspend fun AiCallViewModel.exitWithTip(tips: String) {
    if (tips.isNotEmpty()) {
        AppContext.showToast(tips)
        delay(1000L)
    }
    notifyEnd()
    dispatchUiStateOut(AiCallViewModel.State.Exit())
}
