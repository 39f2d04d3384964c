/*
 * Wraps the coupon store response: a status code, a message, a CouponStoreData payload and a cost.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CouponStore(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: CouponStoreData,
    @SerializedName("cost")
    val cost: Double
) : Serializable
