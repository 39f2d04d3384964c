/*
 * Holds a recommendation response that Gson maps from the "desc" and "recommendResources" keys,
 * and it is Serializable so the whole object can be passed along.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * When built in code, recommendResources defaults to an empty list rather than null.
 */
data class GoodsRecommendResult(
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("recommendResources")
    var recommendResources: List<RecommendResource> = arrayListOf()
) : Serializable
