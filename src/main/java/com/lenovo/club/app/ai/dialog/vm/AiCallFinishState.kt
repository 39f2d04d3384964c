/*
 * Outcomes observed after an AI call ends: either a ClubError or the returned feedback message.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiCommonMessage

sealed class AiCallFinishState {

    // 错误监听
    data class NormalError(val clubError: ClubError) : AiCallFinishState()


    // ai 通话结束后的反馈数据
    data class AIFeedbackData(val data: AiCommonMessage) : AiCallFinishState()


}
