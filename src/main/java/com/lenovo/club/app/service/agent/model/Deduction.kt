/*
 * Describes one deduction as an amount, its currency code and a display form.
 */
package com.lenovo.club.app.service.agent.model

data class Deduction(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
