/*
 * Gson-mapped payload with an order code; type is 25 unless the caller passes another.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class OrderListJsCallBack(
    @SerializedName("type")
    val type: Int = 25,
    @SerializedName("orderCode")
    val orderCode: String
)
