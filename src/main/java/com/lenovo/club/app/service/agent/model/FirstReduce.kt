/*
 * Has the same amount, currency code and display text shape as Freight and GiftCashCoupon.
 */
package com.lenovo.club.app.service.agent.model

data class FirstReduce(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
