package com.lenovo.club.app.ai.dialog.vm

/**
 * 收益相关的事件
 */
sealed class ProfitEvent() {
    /**
     * 刷新列表
     */
    data class RequestData(val isInit: Boolean) : ProfitEvent()

    /**
     * 领取当前tab的全部权益
     * typeKey-type
     * rightType-权益类型
     */
    data class ReceiveTabAllCoupon(val typeKey: String, val rightType: Int) : ProfitEvent()

    /**
     * 无上限权益单独领取
     * rightType-权益类型
     */
    data class ReceiveSingleCoupon(
        val couponId: String,
        val couponName: String,
        val giftState: String? = null,
        val rightType: Int,
        val giftCode: String?,
    ) : ProfitEvent()

    /**
     * 有上限权益单独领取
     * rightType-权益类型
     */
    data class ReceiveSingleCoupon2(
        val couponId: String,
        val couponName: String,
        val giftState: String? = null,
        val rightType: Int,
    ) : ProfitEvent()
}
