/*
 * Results for the VIP authorization dialog, each pairing a success flag with a message.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiAuthVipState {

    // 最新获取的验证码
    data class VerifyCodeState(var suc: Boolean, val message: String) : AiAuthVipState()

    // 最新回执的表单状态
    data class VipAuthState(var suc: Boolean, val message: String) : AiAuthVipState()

}
