/*
 * Two events: query history by mobile, verification code and type, or request a verification code.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiQueryHistoryEvent {
    /**
     * 查询历史
     */
    data class QueryHistory(val mobile: String, val vercode: String, val type: Int) :
        AiQueryHistoryEvent()
    /**
     * 获取验证码
     */
    data class GetVerCode(val mobile: String):AiQueryHistoryEvent()
}
