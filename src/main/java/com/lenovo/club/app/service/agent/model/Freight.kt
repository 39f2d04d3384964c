/*
 * Holds a freight charge as non-null amount, currency code and display strings.
 */
package com.lenovo.club.app.service.agent.model

data class Freight(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
