/*
 * Order payload for Gson; only sessionId is nullable, and every field defaults to an empty string.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

/**
 * Keys equal the property names, so renaming a property keeps the JSON unchanged.
 */
data class FixOrderJsData(
    @SerializedName("sessionId")
    var sessionId: String? = "",
    @SerializedName("dialogId")
    var dialogId: String = "",
    @SerializedName("goodsCode")
    var goodsCode: String = "",
    @SerializedName("addressId")
    var addressId: String = "")
