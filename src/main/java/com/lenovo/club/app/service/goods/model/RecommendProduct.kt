package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 商详为你推荐的商品
 */
data class RecommendProduct(
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("thumbnail")
    var thumbnail: String? = null,
    @SerializedName("refId")
    var refId: String? = null
) : Serializable
