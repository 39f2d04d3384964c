/*
 * Holds a price parsed by Gson with amounts kept as strings. Every field is nullable and defaults
 * to null, so JSON keys missing from a response leave those fields null instead of failing.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * currency_symbol and symbol are read from two separate JSON keys, so a response may fill either
 * one, both or neither.
 */
data class Price(
    @SerializedName("amount")
    val amount: String? = null,  // 价格的原始数值字符串形式
    @SerializedName("currencyName")
    val currencyName: String? = null,  // 货币名称
    @SerializedName("currency_symbol")
    val currency_symbol: String? = null,  // 货币符号
    @SerializedName("desc")
    val desc: String? = null,  //描述信息
    @SerializedName("greyPromptText")
    val greyPromptText: String? = null,  // 灰色提示文本
    @SerializedName("leXiangPopType")
    val leXiangPopType: String? = null, // 弹窗类型
    @SerializedName("showAmount")
    val showAmount: String? = null,  // 用于展示的价格字符串
    @SerializedName("symbol")
    val symbol: String? = null  // 货币符号
)
