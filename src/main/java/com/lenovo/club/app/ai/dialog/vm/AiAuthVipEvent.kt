/*
 * Closed set of inputs for the VIP authorization dialog: the initial load, a request for an SMS
 * verification code, and a form submission.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiAuthVipEvent {

    // 页面初始化状态
    data object InitData : AiAuthVipEvent()

    // 获取验证码
    data class RequestSmsVerifyCode(val mobile: String, val anonymousId: String? = null,val websiteCode: String? = null,val websiteName: String? = null,val ticket: String? = null) : AiAuthVipEvent()

    // 提交表单
    data class AuthVipDataSubmitEvent(val map: Map<String, String>) : AiAuthVipEvent()


}
