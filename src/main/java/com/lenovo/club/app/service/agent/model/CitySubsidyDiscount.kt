/*
 * Keeps a discount amount as strings, with its currency code and shown text.
 */
package com.lenovo.club.app.service.agent.model

data class CitySubsidyDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
