/*
 * Holds a money limit as amount, currency code and display amount strings.
 */
package com.lenovo.club.app.service.agent.model

data class LimitMoney(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
