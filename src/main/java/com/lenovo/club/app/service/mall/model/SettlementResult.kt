/*
 * The response envelope matches the borough one, but here the "t" payload is a single address id
 * string.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

data class SettlementResult(
    @SerializedName("success") val success: Boolean,
    @SerializedName("resultCode") val resultCode: String,
    @SerializedName("resultMsg") val resultMsg: String,
    @SerializedName("t") val addressId: String
)
