/*
 * Holds the coupon store payload, which is the mall_list array of CouponStoreInfo entries.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Without a mall_list value, mallList defaults to an empty ArrayList.
 */
data class CouponStoreData(
    @SerializedName("mall_list")
    val mallList: List<CouponStoreInfo> = ArrayList()
) : Serializable
