/*
 * Holds an overall coupon discount as an amount, currency code and display string.
 */
package com.lenovo.club.app.service.agent.model

data class AllCouponDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
