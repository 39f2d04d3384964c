/*
 * Immutable amount, currency code and display amount, all strings, compared by value as a data
 * class.
 */
package com.lenovo.club.app.service.agent.model

data class XiaojiNew(
        val amount: String,
        val currencyCode: String,
        val showAmount: String
)
