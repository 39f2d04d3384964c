/*
 * Holds a deposit price as text, with its currency symbol, promotion text and description, mapped
 * from JSON by Gson.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Adds promotionDesc to the price, currencySymbol and desc shape; each field stays null when its
 * key is missing.
 */
data class DepositPrice(
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("currencySymbol")
    var currencySymbol: String? = null,
    @SerializedName("promotionDesc")
    var promotionDesc: String? = null,
    @SerializedName("desc")
    var desc: String? = null
) : Serializable
