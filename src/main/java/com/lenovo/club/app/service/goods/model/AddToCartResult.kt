/*
 * Gson model of the add-to-cart reply: a success flag, a result code and message, and the t and
 * version numbers. Keys missing from the JSON leave zero or false.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddToCartResult (

        @SerializedName("t")
        var t: Int = 0,

        @SerializedName("success")
        var success: Boolean = false,

        @SerializedName("resultCode")
        var resultCode: String? = null,

        @SerializedName("resultMsg")
        var resultMsg: String? = null,

        @SerializedName("version")
        var version: Int = 0

) : Serializable
