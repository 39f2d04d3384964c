/*
 * Gson model of a buy result: status code, texts, optional data and rich message list, and links.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The non-null strings default to "", but Gson's reflection still writes an explicit JSON null
 * into them, so they can hold null at runtime.
 */
data class BuyResult(
    @SerializedName("data") var data: Data? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("isSeckill") var isSeckill: Boolean = false,
    @SerializedName("message") var message: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("richMessage") var richMessage: ArrayList<MessageType>? = null,
    @SerializedName("authenticationUrl") var authenticationUrl: String = "",
    @SerializedName("buyType") var buyType: Int = 0,
    @SerializedName("url") var url: String = "",
) : Serializable
