/*
 * After a send is allowed, clears the text field and records a collection event for the page URL.
 */
package com.lenovo.club.app.ai.widget

import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType

class SendInterruptCallBack(private val view: AIInputView) :
    AIInputView.ActionInterruptCallBack {
    override fun onInterruptSendResult(send: Boolean) {
        if (send) {
            // A null etTextInput throws here.
            view.etTextInput!!.setText("")
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiBottomInput",
                    EventType.COLLECTION,
                    "url_" + (view.mWapUrl ?: "null") + "_发送",
                    true
                )
        }
    }
}
