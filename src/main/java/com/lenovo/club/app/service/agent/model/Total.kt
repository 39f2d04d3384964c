/*
 * Holds an amount, its currency code and display amount as strings.
 */
package com.lenovo.club.app.service.agent.model

data class Total(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
