package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.page.mallweb.view.ScrollConflictSupportWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import kotlinx.coroutines.delay

/**
 * Tells the WAP page that the current input was interrupted through the
 * "appLeAiInputInterrupted" callback, waits briefly so the page can react,
 * then sends the given text.
 */
internal suspend fun AiWapFragment.notifyInputInterrupted(content: String) {
    val idCommonWebview: ScrollConflictSupportWebView = binding.idCommonWebview
    idCommonWebview.loadUrl("javascript:appCallBackFunc('appLeAiInputInterrupted', '{}')")
    JSHookAop.loadUrl(idCommonWebview, "javascript:appCallBackFunc('appLeAiInputInterrupted', '{}')")
    // Suspends for 20 ms without blocking the thread. If the coroutine is cancelled here, the text
    // is never sent.
    delay(20)
    sendTextOnly(content)
}
