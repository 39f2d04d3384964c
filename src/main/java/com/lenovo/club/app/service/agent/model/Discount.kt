/*
 * Holds one money value as amount, currency code and display text.
 */
package com.lenovo.club.app.service.agent.model

data class Discount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
