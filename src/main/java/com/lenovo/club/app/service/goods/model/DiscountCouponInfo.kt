/*
 * Gson-mapped description of one discount coupon; every field is nullable, so a JSON key that is
 * absent leaves its property null. Unlike the other models shown, it does not implement
 * Serializable.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

/**
 * refundAble, score and type map to Int, while validityTime and condition stay as raw strings that
 * this class does not parse.
 */
data class DiscountCouponInfo(
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("refundAble")
    val refundAble: Int?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("terminal")
    val terminal: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("priceSymbol")
    val priceSymbol: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("typeName")
    val typeName: String?,
    @SerializedName("validityTime")
    val validityTime: String?,
    @SerializedName("couponName")
    val couponName: String?

)
