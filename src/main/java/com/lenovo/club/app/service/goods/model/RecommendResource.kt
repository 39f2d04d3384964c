/*
 * Holds one recommended resource parsed by Gson from JSON. Prices stay strings while id and type
 * are ints, and Serializable lets instances go through Java serialization.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, and keys missing from
 * the JSON keep null or 0.
 */
data class RecommendResource(
    @field:SerializedName("basePrice")
    var basePrice: String? = null,
    @field:SerializedName("description")
    var description: String? = null,
    @field:SerializedName("id")
    var id: Int = 0,
    @field:SerializedName("price")
    var price: String? = null,
    @field:SerializedName("deliverPriceDesc")
    var deliverPriceDesc: String? = null,
    @field:SerializedName("refId")
    var refId: String? = null,
    @field:SerializedName("subject")
    var subject: String? = null,
    @field:SerializedName("thumbnail")
    var thumbnail: String? = null,
    @field:SerializedName("type")
    var type: Int = 0,
    @field:SerializedName("flag")
    var flag: String? = null,
    @field:SerializedName("businessKey")
    var businessKey: String? = null
): Serializable
