/*
 * Holds one offer entry that Gson fills from the named JSON keys.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * price is a String, so it needs parsing before arithmetic.
 */
data class GDRAOfferDetail (

        @SerializedName("symbol")
        var symbol: String = "",

        @SerializedName("price")
        var price: String = "",

        @SerializedName("currencySymbol")
        var currencySymbol: String = "",

        @SerializedName("type")
        var type: Int = 0,

        @SerializedName("desc")
        var desc: String = ""
        ):Serializable
