/*
 * Immutable three-string value; equals, hashCode and copy come from the data class.
 */
package com.lenovo.club.app.service.agent.model

data class TotalDiscountXX(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
