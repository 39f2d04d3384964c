/*
 * Holds a cost price as an amount string, a currency code and a showAmount string.
 */
package com.lenovo.club.app.service.agent.model

data class CostPrice(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
