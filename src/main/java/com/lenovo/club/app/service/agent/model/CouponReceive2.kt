/*
 * Has the same nullable resultCode, resultMsg and success fields as CouponReceive, but no t
 * payload.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class CouponReceive2(
    @SerializedName("resultCode")
    val resultCode: String?,
    @SerializedName("resultMsg")
    val resultMsg: String?,
    @SerializedName("success")
    val success: Boolean?,
)
