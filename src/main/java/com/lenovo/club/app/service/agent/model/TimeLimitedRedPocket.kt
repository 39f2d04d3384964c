/*
 * Holds a time-limited red pocket's amount, currency code and display amount as strings.
 */
package com.lenovo.club.app.service.agent.model

data class TimeLimitedRedPocket(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
