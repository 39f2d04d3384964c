/*
 * Holds a cash coupon's amount, currency code and display amount, all as non-null strings.
 */
package com.lenovo.club.app.service.agent.model

data class NewCashCoupon(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
