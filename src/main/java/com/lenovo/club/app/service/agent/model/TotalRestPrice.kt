/*
 * Immutable holder of three strings, with generated componentN functions for destructuring
 * declarations.
 */
package com.lenovo.club.app.service.agent.model

data class TotalRestPrice(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
