/*
 * Holds a coupon code discount as amount, currency code and showAmount strings.
 */
package com.lenovo.club.app.service.agent.model

data class CouponCodeDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
