package com.lenovo.club.app.service.agent.model

/**
 * Three-string value; its fields are read-only, so instances never change after construction.
 */
data class TotalPrice(
    val amount: String,
    val currencyCode: String,
    val showAmount: String
)
