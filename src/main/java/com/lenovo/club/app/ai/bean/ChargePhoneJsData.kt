/*
 * Mutable holder for dialog and session ids, which are nullable, and a non-null mobile number.
 */
package com.lenovo.club.app.ai.bean

data class ChargePhoneJsData(
    var dialogId: String? = "",
    var sessionId: String? = "",  // 会话ID
    var mobile: String = ""       // 需要充值的手机号
)
