/*
 * Carries amount, currency code and display amount as strings, with value equality from the data
 * class.
 */
package com.lenovo.club.app.service.agent.model

data class LeBeanDiscount(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
