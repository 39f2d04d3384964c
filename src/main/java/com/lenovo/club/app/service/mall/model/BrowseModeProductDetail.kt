/*
 * Gson model of product detail fields. Because every property has a default, Kotlin generates a
 * no-argument constructor. Gson then builds through it, so fields missing from the JSON keep these
 * empty or zero defaults instead of becoming null.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

data class BrowseModeProductDetail(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("subject")
    val subject: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("price")
    val price: String = "",
    @SerializedName("basePrice")
    val basePrice: String = "",
    @SerializedName("detailUrl")
    val detailUrl: String = "",
    @SerializedName("detail")
    val detail: String = "",
    @SerializedName("windowsPics")
    val windowsPics: List<String> = listOf()
)
