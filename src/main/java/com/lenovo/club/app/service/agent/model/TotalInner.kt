/*
 * Holds three non-null strings; two instances are equal when every field matches.
 */
package com.lenovo.club.app.service.agent.model

data class TotalInner(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
