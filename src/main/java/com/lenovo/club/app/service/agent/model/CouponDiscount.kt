/*
 * Has the same three string fields as CouponCodeDiscount: amount, currency code and showAmount.
 */
package com.lenovo.club.app.service.agent.model

data class CouponDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
