/*
 * Discount kept as strings: raw amount, currency code and display amount.
 */
package com.lenovo.club.app.service.agent.model

data class PromotionDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String,
)
