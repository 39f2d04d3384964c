/*
 * Maps an order-tracking JSON response for Gson: a success flag, plus logistics read from key "t".
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderTrace(
    @SerializedName("success")
    var success: Boolean = false,

    @SerializedName("t")
    val logistics: Logistics? = null) : Serializable
