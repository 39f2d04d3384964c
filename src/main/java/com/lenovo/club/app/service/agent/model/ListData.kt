/*
 * Holds one order entry: its code, status, times, products, tenant and virtual coin data.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.JsonElement

/**
 * omoInfo and presell stay raw Gson JsonElement trees for later parsing; only omoInfo defaults to
 * null.
 */
data class ListData(
    val omoInfo: JsonElement? = null,
    val amountMoney: CommonItem?,
    val createTime: String?,
    val deliverGoodsType: String?,
    val expireTime: String?,
    val orderCode: String,
    val payStatus: String,
    val presell: JsonElement?,
    val products: List<ProductAiListItem>,
    val statusCodeDesc: String?,
    val tenant: Tenant,
    val virtualCoin: Int,
    val virtualCoinTypeDesc: String
){
    /**
     * The codes are strings, so checks must match "1" and "2" as text, not numbers.
     */
    companion object{
        const val OMO_SELF_PICK = "1" //自提
        const val OMO_STORE = "2"
    }
}
