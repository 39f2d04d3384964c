/*
 * Holds one promotion entry decoded from JSON by Gson, with each property bound to the key named
 * in its SerializedName annotation. Serializable lets it be passed through Java serialization.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson can use it, which
 * leaves 0, false or an empty string for any key absent from the JSON.
 */
data class LayerItemActivity(
    @SerializedName("promotionType")
    var promotionType: Int = 0,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("discountAmount")
    var discountAmount: String = "",
    @SerializedName("fromtime")
    var fromtime: String = "",
    @SerializedName("terminal")
    var terminal: Int = 0,
    @SerializedName("totime")
    var totime: String = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("promotionName")
    var promotionName: String = "",
    @SerializedName("expired")
    var expired: Boolean = false,
    @SerializedName("fromtimeStr")
    var fromtimeStr: String = "",
    @SerializedName("shopid")
    var shopid: String = "",
    @SerializedName("totimeStr")
    var totimeStr: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("internalMedia")
    var internalMedia: Int = 0,
    @SerializedName("currencyCode")
    var currencyCode: String = "",
    @SerializedName("productPrice")
    var productPrice: Int = 0
) : Serializable
