package com.lenovo.club.app.service.agent.model

/**
 *  增价
 */
data class AddPrice(
    val amount: String,
    val currencyCode: String,
    val showAmount: String,
)
