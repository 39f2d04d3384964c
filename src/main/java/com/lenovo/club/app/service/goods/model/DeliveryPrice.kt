/*
 * Holds a delivery price as text, with its currency symbol and description, mapped from JSON by
 * Gson.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Same fields and JSON keys as CrossedPrice, but a separate type, so the two cannot be swapped.
 */
data class DeliveryPrice(
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("currencySymbol")
    var currencySymbol: String? = null,
    @SerializedName("desc")
    var desc: String? = null
) : Serializable
