/*
 * Immutable three-string value; hashCode is derived from all three fields together.
 */
package com.lenovo.club.app.service.agent.model

data class TotalScore(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
