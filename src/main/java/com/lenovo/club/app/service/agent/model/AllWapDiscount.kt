/*
 * Holds a discount as a raw amount, currency code and display string.
 */
package com.lenovo.club.app.service.agent.model

data class AllWapDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
