/*
 * Sealed requests for the VIP equity detail dialog: a verification code or a history query.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiVipEquityDetailEvent {

    data class GetVerCode(val mobile: String) : AiVipEquityDetailEvent()

    data class QueryHistory(val mobile: String, val vercode: String, val type: Int) : AiVipEquityDetailEvent()
}
