/*
 * Gson reads a result envelope of resultCode, resultMsg and a success flag, with a CouponInner
 * payload under the JSON key t; every field is nullable.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class CouponReceive(
    @SerializedName("resultCode")
    val resultCode: String?,
    @SerializedName("resultMsg")
    val resultMsg: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("t")
    val t: CouponInner?,
)
