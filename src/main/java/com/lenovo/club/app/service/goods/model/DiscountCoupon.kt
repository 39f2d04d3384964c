/*
 * Gson-mapped response envelope carrying currentTime, resultCode and a success flag, with the
 * coupon payload under JSON key t; all nullable.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscountCoupon(
    @SerializedName("currentTime")
    val currentTime: Int?,
    @SerializedName("resultCode")
    val resultCode: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("t")
    val t: DiscountCouponData?
) : Serializable
