/*
 * Holds one product record parsed by Gson from JSON, with each property bound to the key named in
 * its SerializedName annotation. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor, and keys absent from the JSON keep empty strings or null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Prices, points and category level arrive as text rather than numbers, and only url is a var, so
 * it alone can be reassigned after parsing.
 */
data class AiSingleGoodsData(
    @SerializedName("code") val code: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("pcDetailUrl") val pcDetailUrl: String = "",
    @SerializedName("wapDetailUrl") val wapDetailUrl: String = "",
    @SerializedName("imgUrl") val imgUrl: String = "",
    @SerializedName("brief") val brief: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("basePrice") val basePrice: String = "",
    @SerializedName("deliveryPrice") val deliveryPrice: String = "",
    @SerializedName("pcDeliveryPrice") val pcDeliveryPrice: String = "",
    @SerializedName("wapDeliveryPrice") val wapDeliveryPrice: String = "",
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("sales") val sales: Long? = null,
    @SerializedName("categoryLevel") val categoryLevel: String = "",
    @SerializedName("points") val points: String = "",
    @SerializedName("recommendDDegree") val recommendDDegree: String? = null,
    @SerializedName("leDouInfo") val leDouInfo: LeDouInfoCommon? = null,
    @SerializedName("leDouActivInfo") val leDouActivInfo: LeDowActivInfo? = null
)
