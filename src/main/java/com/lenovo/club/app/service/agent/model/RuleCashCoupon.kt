/*
 * Holds an amount with its currency code and display text.
 */
package com.lenovo.club.app.service.agent.model

data class RuleCashCoupon (
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
