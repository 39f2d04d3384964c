/*
 * Maps roundid, code and message from JSON, and code defaults to -1.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("roundid")
    val roundid: String = "",
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    val message: String = ""
) {
    /**
     * The label reads roundId with a capital I, unlike the field name.
     */
    override fun toString(): String {
        return "roundId=$roundid code=$code message=$message"
    }
}
