package com.lenovo.club.app.service.agent.model

/**
 * Only payPoint is non-null and numeric; payCash is a string, while gatheringNum and totalPay are
 * CommonItem objects rather than plain values.
 */
data class PayItem(
    val bankTraceNo: String?,//入账银行交易号
    val gatheringBank: String?,//- 入账银行名称
    val gatheringCode: String?,//- 收款项代码
    val gatheringDesc: String?,//- 收款项描述
    val gatheringName: String?,//- 入账银行名称
    val gatheringNum: CommonItem?,//- 收款编号
    val mainPayId: String?,//- 主表ID
    val paidTime: String?, //- 顾客付款时间
    val payCash: String?, //支付金额
    val payPoint: Int, //应付二级券
    val payStatus: String?, //是否已付款
    val payTransactionNo: String?, //- 交易流水
    val payVoucherNo: String?, //- 付款凭证号
    val payment: String?, //不能使用支付渠道
    val paymentLX: String?, //- 支付方式
    val paymentUser: String?, //- 支付人
    val totalPay: CommonItem?, //- 支付总金额
    val zForTK: String?, //- 支付单号
)
