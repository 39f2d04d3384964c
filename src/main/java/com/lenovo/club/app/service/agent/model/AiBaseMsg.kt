/*
 * Gson-mapped message whose receiver and payload stay raw JsonElement trees, so each can be parsed
 * later according to type.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class AiBaseMsg (
    @SerializedName("type")
    val type: Int = -1,
    @SerializedName("sender")
    val sender: String = "",
    @SerializedName("receiver")
    val receiver: JsonElement? = null,
    @SerializedName("payload")
    val payload: JsonElement? = null
) {
    /**
     * Known values for type; the default -1 matches none of them, so a message without a type key
     * is never mistaken for one of these.
     */
    companion object {
        const val TYPE_LENOVO_BUSINESS_MSG = 10002

        const val TYPE_10000 = 10000
        const val TYPE_10001 = 10001
        const val TYPE_10003 = 10003
        const val TYPE_10020 = 10020
        const val TYPE_10030 = 10030
        const val TYPE_20000 = 20000
        const val TYPE_20001 = 20001
    }
}
