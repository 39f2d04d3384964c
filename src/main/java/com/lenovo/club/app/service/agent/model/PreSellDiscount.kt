/*
 * Holds a presale discount amount, its currency code and display text.
 */
package com.lenovo.club.app.service.agent.model

data class PreSellDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
