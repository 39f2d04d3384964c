/*
 * Holds a crossed-out price as text, with its currency symbol and description, mapped from JSON by
 * Gson.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so JSON missing any key still maps and leaves that field null.
 */
data class CrossedPrice(
//划线价
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("currencySymbol")
    var currencySymbol: String? = null,
    @SerializedName("desc")
    var desc: String? = null
) : Serializable
