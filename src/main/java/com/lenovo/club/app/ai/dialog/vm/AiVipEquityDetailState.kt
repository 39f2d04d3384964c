/*
 * Sealed outcomes of the VIP equity detail requests: either account data to display or an error
 * carrying a ClubError.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiQueryAccountData

sealed class AiVipEquityDetailState {
    data class DisplayVipEquityDetail(val data: AiQueryAccountData) : AiVipEquityDetailState()

    data class NormalError(val clubError: ClubError) : AiVipEquityDetailState()
}
