package com.lenovo.club.app.service.agent.model

/**
 * Groups an untyped coupon list with a tab message string and a TotalCashCoupon value.
 */
data class CashCouponCollectionVo(
    val cashCouponCollectionList: List<Any>,
    val tabMsg: String,
    val totalCashCoupon: TotalCashCoupon
)
