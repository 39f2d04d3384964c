package com.lenovo.club.app.service.agent.model

/**
 *  同款折扣价
 */
data class SavePrice(
    val amount: String,
    val currencyName: String,
    val currency_symbol: String,
    val desc: String,
    val showAmount: String,
    val symbol: String
)
