/*
 * Holds an amount with its currency code and a display string.
 */
package com.lenovo.club.app.service.agent.model

data class MaxUseInner(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
