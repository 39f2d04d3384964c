/*
 * Holds a gift cash coupon value as the same three non-null strings.
 */
package com.lenovo.club.app.service.agent.model

data class GiftCashCoupon(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
