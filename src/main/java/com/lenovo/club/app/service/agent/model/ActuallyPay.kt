package com.lenovo.club.app.service.agent.model

/**
 * 实付总额 /实付金额/ 实付总价/实付金额
 */
data class ActuallyPay(
    val amount: String,
    val currencyName: String,
    val currency_symbol: String,
    val desc: String,
    val showAmount: String,// 金额展示字段
    val symbol: String, //币种符号
)
