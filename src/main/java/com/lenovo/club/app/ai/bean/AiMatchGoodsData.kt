/*
 * Carries one matched product from the AI response, parsed by Gson. Prices and points arrive as
 * strings, not numbers, so any arithmetic needs parsing first. Separate pc and wap fields keep
 * both link and price variants.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

/**
 * Absent tags and sales stay null, but absent recommend_score becomes an empty list, so it can be
 * iterated without a null check. Only url is var, so it alone can be replaced after parsing. Every
 * parameter has a default, giving Gson a no-argument constructor.
 */
data class AiMatchGoodsData(
    @SerializedName("code")
    val code : String="",
    @SerializedName("url")
    var url : String="",
    @SerializedName("pcDetailUrl")
    val pcDetailUrl : String="",
    @SerializedName("wapDetailUrl")
    val wapDetailUrl : String="",
    @SerializedName("imgUrl")
    val imgUrl : String="",
    @SerializedName("brief")
    val brief : String="",
    @SerializedName("name")
    val name : String="",
    @SerializedName("basePrice")
    val basePrice : String="",
    @SerializedName("deliveryPrice")
    val deliveryPrice: String="",
    @SerializedName("pcDeliveryPrice")
    val pcDeliveryPrice : String="",
    @SerializedName("wapDeliveryPrice")
    val wapDeliveryPrice : String="",
    @SerializedName("tags")
    val tags : List<String>? = null,
    @SerializedName("sales")
    val sales : Long? = null,
    @SerializedName("categoryLevel")
    val categoryLevel : String="",
    @SerializedName("points")
    val points : String="",
    @SerializedName("recommend_score")
    val recommendScore: List<ScoreItem> = emptyList(),
)
