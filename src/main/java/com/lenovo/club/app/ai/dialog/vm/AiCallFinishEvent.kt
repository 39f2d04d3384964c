/*
 * The only input after an AI call: a rating for one session and dialog.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiCallFinishEvent {

    data class CallFeedback(
        val sessionId: String,
        val dialogId: String,
        val rating: Int
    ) : AiCallFinishEvent()

}
