package com.lenovo.club.app.page.goods

/**
 * LCode相关
 */
sealed class GoodsLCodeEvent {
    /**
     * 验证领取LCode和KCode参数的验证码
     */
    object CaptchaEvent : GoodsLCodeEvent()

    /**
     * 校验验证码
     */
    data class CheckEvent(val codeid: String, val code: String, val kcode: String) :
        GoodsLCodeEvent()
}
