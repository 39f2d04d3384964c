/*
 * Three non-null strings; toString prints each field name with its value.
 */
package com.lenovo.club.app.service.agent.model

data class TotalSave(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
