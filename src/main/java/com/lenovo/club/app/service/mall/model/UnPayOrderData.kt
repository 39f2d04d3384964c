/*
 * Holds one unpaid order as read by Gson from JSON, with order id, product lines, payment status,
 * allowance amounts, display texts and action buttons.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call, and
 * fields missing from the JSON keep these values. Money amounts and counts are held as strings.
 * productInfo and buttons stay null when absent.
 */
data class UnPayOrderData(
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("productInfo") val productInfo: List<MallProductInfo>? = null,
    @SerializedName("allowanceOrder") val allowanceOrder: Boolean = false,//是否是备用金订单
    @SerializedName("amountMoney") val amountMoney: String = "",
    @SerializedName("payStatus") val payStatus: String = "",
    @SerializedName("payStatusDesc") val payStatusDesc: String = "",
    //可使用优享金(人民币)
    @SerializedName("canReduceAllowanceMoney") val canReduceAllowanceMoney: String = "",
    //优享金已抵消的金额(RMB)
    @SerializedName("alreadyReduceAllowanceMoney") val alreadyReduceAllowanceMoney: String = "",
    @SerializedName("statusCode") val statusCode: String = "",
    @SerializedName("statusCodeDesc") val statusCodeDesc: String = "",
    @SerializedName("paymentTypeDesc") val paymentTypeDesc: String = "",
    @SerializedName("totalProductNum") val totalProductNum: String = "",
    @SerializedName("orderTitle") val orderTitle: String = "",
    @SerializedName("promptPayDes") val promptPayDes: String = "",
    @SerializedName("amountPriceDes") val amountPriceDes: String = "",
    @SerializedName("buttons") val buttons: List<UnPayOrderButton>? = null
)
