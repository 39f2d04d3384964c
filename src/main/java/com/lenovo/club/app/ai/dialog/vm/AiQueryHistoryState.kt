/*
 * States for the history query: an error, account data from a history query, newly queried data
 * paired with its phone number, or whether requesting a verification code succeeded.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiQueryAccountData

sealed class AiQueryHistoryState {
    data class NormalError(val clubError: ClubError):AiQueryHistoryState()
    data class AIQueryHistoryData(val data: AiQueryAccountData):AiQueryHistoryState()
    data class AIQueryNewData(val data: AiQueryAccountData, val phone: String):AiQueryHistoryState()
    data class AIVerCodeResult(val result: Boolean):AiQueryHistoryState()
}
