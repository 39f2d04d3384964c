/*
 * Gson reads a nullable RightsCoupon under the key coupon and a nullable Int under the key has.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class CouponWrapper(
    @SerializedName("coupon")
    val coupon: RightsCoupon?,
    @SerializedName("has")
    val has: Int?,
)
