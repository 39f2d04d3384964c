/*
 * Models the two outcomes of an order logistics lookup: a list of logistics entries, or a
 * ClubError.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiLogisticsInfo

sealed class AiOrderLogisticsState {
    data class AIOrderLogisticsResult(val result :List<AiLogisticsInfo>) : AiOrderLogisticsState()
    data class NormalError(val clubError: ClubError) : AiOrderLogisticsState()
}
