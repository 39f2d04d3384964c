/*
 * Carries an amount, currency code and display string, all kept as text.
 */
package com.lenovo.club.app.service.agent.model

data class Conditions(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
