/*
 * Carries a price as three non-null Strings: an amount, a currency code and a separate showAmount.
 */
package com.lenovo.club.app.service.agent.model

data class DepositPrice(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
