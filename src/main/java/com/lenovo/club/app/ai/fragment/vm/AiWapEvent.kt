/*
 * Closed set of events, each with its inputs: an Intent plus a nullable wapUrl, a lone wapUrl, a
 * Boolean switch, or a file Uri.
 */
package com.lenovo.club.app.ai.fragment.vm

import android.content.Intent
import android.net.Uri

sealed class AiWapEvent {
    /**
     * Carries no data, so one shared object instance serves every use.
     */
    data object InitEvent : AiWapEvent()
    data class DialogEvent(val intent: Intent, val wapUrl: String?) :
        AiWapEvent()

    data class InputToolEvent(val intent: Intent, val wapUrl: String?) :
        AiWapEvent()

    data class RequestToolBarEvent(val wapUrl: String?) : AiWapEvent()

    data class SwitchRiThinkEvent(val enable: Boolean) : AiWapEvent()
    data class UploadImgForMultiMode(val fileUri: Uri) : AiWapEvent()
}
