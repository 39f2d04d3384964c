/*
 * Carries the same three strings as AllCouponDiscount: amount, currency code, display string.
 */
package com.lenovo.club.app.service.agent.model

data class AllCouponDiscountWithCode(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
