/*
 * Closed set of question-screen states: a delete outcome, a list of AiHistory entries, an
 * AiUserInfo, or a ClubError; a `when` over them needs no else.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiHistory
import com.lenovo.club.app.service.agent.model.AiUserInfo

sealed class AIQuestionState {

    /**
     * msg travels with success, so a failed delete can still carry text.
     */
    data class AIDeleteResult(val msg: String, val success: Boolean) : AIQuestionState()

    data class AIQuestionData(val data: List<AiHistory>) : AIQuestionState()

    data class AIUserData(val userInfo: AiUserInfo) : AIQuestionState()

    data class NormalError (val clubError: ClubError): AIQuestionState()
}
