/*
 * Holds a condition's amount, currency code and display amount, all as non-null strings.
 */
package com.lenovo.club.app.service.agent.model

data class NewConditions(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
