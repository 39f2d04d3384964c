/*
 * Serializable Gson model of a reply whose msg, code and data fields are all strings, empty by
 * default.
 */
package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LivingPurchaseSubmitMessage(
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("code")
        var code: String = "",
        @SerializedName("data")
        var data: String = ""
): Serializable
