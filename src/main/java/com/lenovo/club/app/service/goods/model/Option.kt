package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/***
 * 商品 组合商品组件
 */
data class Option(
        @SerializedName("thumbnail")
        val thumbnail: String? = null,
        @SerializedName("discountDesc")
        var discountDesc: String? = null,
        @SerializedName("gcode")
        var gcode: String? = null,
        @SerializedName("imgUrl")
        var imgUrl: String? = null,
        @SerializedName("originalPrice")
        var originalPrice: String? = null,
        @SerializedName("price")
        var price: String? = null,
        @SerializedName("optionDiscountAmount")
        var optionDiscountAmount: String? = null,
        @SerializedName("gname")
        var gname: String? = null,
        @SerializedName("url")
        var url: String? = null
) : StateSupport(), Serializable
