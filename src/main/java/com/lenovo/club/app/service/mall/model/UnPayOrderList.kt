/*
 * Holds the response envelope that carries a list of unpaid orders.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key t carries the order list, which defaults to empty. resultCode and currentTime
 * default to -1 when absent.
 */
data class UnPayOrderList(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("resultCode") val resultCode: Int = -1,
    @SerializedName("resultMsg") val resultMsg: String = "",
    @SerializedName("policyDesc") val policyDesc: String = "",
    @SerializedName("currentTime") val currentTime: Long = -1,
    @SerializedName("t") val unPayOrderDataList: List<UnPayOrderData> = ArrayList()
)
