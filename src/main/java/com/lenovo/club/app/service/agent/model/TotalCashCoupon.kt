/*
 * Immutable holder of three strings; data-class equality compares all three fields together.
 */
package com.lenovo.club.app.service.agent.model

data class TotalCashCoupon(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
