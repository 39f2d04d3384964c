package com.lenovo.club.app.service.agent.model

/**
 *  折扣价 /优惠后价格
 */
data class AfterDiscount(
    val amount: String, //价格
    val currencyCode: String, // 币种编码
    val showAmount: String,// 金额展示字段
)
