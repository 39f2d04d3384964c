/*
 * Holds a money value in the same three string fields as AllWapDiscount.
 */
package com.lenovo.club.app.service.agent.model

data class Amount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
