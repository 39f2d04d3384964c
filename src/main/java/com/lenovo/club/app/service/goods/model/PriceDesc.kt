/*
 * Maps a JSON price block onto four nullable strings. The price stays text rather than a number,
 * and Serializable lets instances go through Java serialization.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceDesc (
    @field:SerializedName("price")
    var price: String? = null,
    @field:SerializedName("currencySymbol")
    var currencySymbol: String? = null,
    @field:SerializedName("promotionDesc")
    var promotionDesc: String? = null,
    @field:SerializedName("desc")
    var desc: String? = null
) : Serializable
