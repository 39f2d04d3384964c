/*
 * Sealed set of outcomes for the user-profile requests, with one shared error case, so a when
 * expression can match them all exhaustively.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiQueryCompanyData
import com.lenovo.club.app.service.agent.model.AiSimpleMsg

sealed class AiUserProfileState {

    data class AIVerCodeResult(val result: AiSimpleMsg) : AiUserProfileState()

    /**
     * Reports only a message and a success flag, with no payload.
     */
    data class AISubmitResult(val msg: String, val success: Boolean) : AiUserProfileState()

    data class AIQueryCompanyResult(val data: AiQueryCompanyData) : AiUserProfileState()

    data class NormalError(val clubError: ClubError) : AiUserProfileState()
}
