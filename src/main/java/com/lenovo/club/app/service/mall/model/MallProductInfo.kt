/*
 * Carries one product's picture, link, number, name, price and description, read by Gson from the
 * annotated JSON keys.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a missing key gives "" and not null. goodsPrice is
 * kept as text.
 */
data class MallProductInfo(
    @SerializedName("productPic")
    val productPic: String = "",
    @SerializedName("productUrl")
    val productUrl: String = "",
    @SerializedName("productNumber")
    val productNumber: String = "",
    @SerializedName("productName")
    val productName: String = "",
    @SerializedName("goodsPrice")
    val goodsPrice: String = "",
    @SerializedName("productDesc")
    val productDesc: String = ""
)
