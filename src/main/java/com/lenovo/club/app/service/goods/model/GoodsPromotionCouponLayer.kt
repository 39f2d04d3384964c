/*
 * Describes a coupon detail layer parsed by Gson: a title, a list of items and optional coupon,
 * icon and edu info.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The title defaults to an empty string and the list to an empty list.
 */
data class GoodsPromotionCouponLayer(
    @SerializedName("list") var list: ArrayList<LayerItem> = arrayListOf(),
    @SerializedName("title") var title: String = "",
    @SerializedName("couponInfo") var couponInfo: LayerCouponInfo? = null,
    @SerializedName("icon") var icon: LayerIcon? = null,
    @SerializedName("eduInfo") var eduInfo: LayerEduInfo? = null
) : Serializable
