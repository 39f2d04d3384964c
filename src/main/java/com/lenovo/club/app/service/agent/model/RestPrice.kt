/*
 * Holds a price as amount, currency code and display text.
 */
package com.lenovo.club.app.service.agent.model

data class RestPrice (

    val amount : String,
    val currencyCode : String,
    val showAmount : String
)
