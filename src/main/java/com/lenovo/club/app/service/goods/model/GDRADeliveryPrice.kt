/*
 * Holds a delivery price as text beside its currency symbol, with an integer type and a
 * description, all mapped from JSON by Gson.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GDRADeliveryPrice(
    @SerializedName("price")
    var price: String="",
    @SerializedName("currencySymbol")
    var currencySymbol: String="",
    @SerializedName("type")
    var type: Int=0,
    @SerializedName("desc")
    var desc: String=""
):Serializable
