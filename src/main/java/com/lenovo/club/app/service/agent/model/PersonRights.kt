/*
 * Holds coupon data that Gson reads from JSON: goods and service coupons come as lists with their
 * own counts, and store coupons as one nested object.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null instead of becoming an empty
 * list or zero.
 */
data class PersonRights(
    @SerializedName("goodsCoupon")
    val goodsCoupon: List<CouponWrapper?>?,
    @SerializedName("goodsCouponCount")
    val goodsCouponCount: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("serviceCoupon")
    val serviceCoupon: List<CouponWrapper?>?,
    @SerializedName("serviceCouponCount")
    val serviceCouponCount: Int?,
    @SerializedName("storeCoupon")
    val storeCoupon: StoreCoupon?,
    @SerializedName("storeCouponCount")
    val storeCouponCount: Int?
)
