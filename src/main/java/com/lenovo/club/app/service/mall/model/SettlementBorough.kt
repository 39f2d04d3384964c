/*
 * Gson fills this from a JSON response whose success flag, code and message wrap a list payload
 * under key "t".
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

data class SettlementBorough(
    @SerializedName("success") val success: Boolean,
    @SerializedName("resultCode") val resultCode: String,
    @SerializedName("resultMsg") val resultMsg: String,
    @SerializedName("t") val list: List<BoroughInfo>
)
