package com.lenovo.club.app.service.agent.model

/**
 * 代金券
 */
data class XbbPadCashCoupon(
    val amount:String,
    val currencyCode:String,
    val showAmount:String
)
