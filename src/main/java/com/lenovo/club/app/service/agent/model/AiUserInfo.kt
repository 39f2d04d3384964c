/*
 * Holds a user's profile and personal-centre account figures as parsed by Gson, which maps each
 * JSON key named in @SerializedName to its property, for example avatar_url to avatarUrl; once
 * built, every property is read-only.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin generates a no-argument constructor, so Gson keeps
 * defaults such as "" or 0 for absent keys; redPocketUserAmount alone among the amounts is a
 * String.
 */
data class AiUserInfo (
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("rankVip")
    val rankVip: String = "",
    @SerializedName("rankVipName")
    val rankVipName: String = "",
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("memberType")
    val memberType: String = "",
    @SerializedName("loginName")
    val loginName: String = "",
    @SerializedName("itemId")
    val itemId: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("email")
    val email: String = "",

    //个人中心信息
    @SerializedName("ledou_user_amount")
    val ledouUserAmount: Int = 0,
    @SerializedName("redPocket_user_amount")
    val redPocketUserAmount: String = "0",
    @SerializedName("coupon_count")
    val couponCount: Int = 0,
    @SerializedName("voucher_balance")
    val voucherBalance: Int = 0,
    @SerializedName("consume_balance")
    val consumeBalance: Int = 0,
    @SerializedName("vipType")
    val vipType: Int = 0,
    @SerializedName("verification")
    val verification: Boolean = false
)
