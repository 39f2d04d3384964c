/*
 * Immutable three-string value; copy lets callers change one field, keeping the others.
 */
package com.lenovo.club.app.service.agent.model

data class TotalPay(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
