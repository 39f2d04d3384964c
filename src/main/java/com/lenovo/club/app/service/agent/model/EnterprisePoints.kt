/*
 * Non-null money value kept as three strings: raw amount, currency code and display text.
 */
package com.lenovo.club.app.service.agent.model

data class EnterprisePoints(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
