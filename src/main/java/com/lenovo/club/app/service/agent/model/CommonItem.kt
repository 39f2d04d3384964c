/*
 * Holds amount, cent and currency fields, each nullable, so readers must handle missing values.
 */
package com.lenovo.club.app.service.agent.model

data class CommonItem(
    val amount: Float?,
    val cent: Int?,
    val centFactor: Int?,
    val currency: String?,
    val currencyCode: String?
)
