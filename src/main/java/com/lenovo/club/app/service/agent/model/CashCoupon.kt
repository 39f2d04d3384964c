/*
 * Carries a cash coupon amount and currency code, plus showAmount, all as strings.
 */
package com.lenovo.club.app.service.agent.model

data class CashCoupon(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
