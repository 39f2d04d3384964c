/*
 * Integer AI state codes: 0 signals an error, and 1 to 5 run from listening to answer finished.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

object VoleAiState {
    //AI状态值
    const val AI_STATE_ERROR_OCCURRED = 0
    const val AI_STATE_LISTENING = 1
    const val AI_STATE_THINKING = 2
    const val AI_STATE_ANSWERING = 3
    const val AI_STATE_INTERRUPTED = 4
    const val AI_STATE_ANSWER_FINISH = 5
}
