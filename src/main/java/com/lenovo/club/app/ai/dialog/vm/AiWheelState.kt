/*
 * Results for the wheel pickers: an AiWheelData list for budget, industry or job position, or a
 * ClubError on failure.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiWheelData

/**
 * AI选项说明
 */
sealed class AiWheelState {

    /**
     * As data classes, two states holding equal lists compare equal.
     */
    data class AIBudgetData(val data: List<AiWheelData>) : AiWheelState()

    data class AIIndustryData(val data: List<AiWheelData>) : AiWheelState()

    data class AIJobPositionData(val data: List<AiWheelData>) : AiWheelState()

    /**正常错误
     * @property clubError 错误信息
     */
    data class NormalError(
        val clubError: ClubError
    ): AiWheelState()
}
