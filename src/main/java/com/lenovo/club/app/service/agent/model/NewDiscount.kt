/*
 * Holds a discount with the same three non-null string fields as NewCashCoupon and NewConditions.
 */
package com.lenovo.club.app.service.agent.model

data class NewDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
