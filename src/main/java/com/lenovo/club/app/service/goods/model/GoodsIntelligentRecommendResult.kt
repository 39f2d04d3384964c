/*
 * Gson-mapped recommendation response carrying flag and desc strings plus advertise and product
 * lists.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor.
 */
data class GoodsIntelligentRecommendResult(
    @SerializedName("flag")
    var flag: String?=null,
    @SerializedName("desc")
    var desc: String?=null,
    @SerializedName("advertises")
    var advertises: MutableList<Advertise> = arrayListOf(),
    @SerializedName("products")
    var products: MutableList<RecommendProduct> = arrayListOf()
):Serializable
