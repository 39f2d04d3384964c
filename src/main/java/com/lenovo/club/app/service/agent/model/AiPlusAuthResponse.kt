/*
 * Maps a reply with the keys ret and msg into code and a mutable msg.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiPlusAuthResponse(
    @SerializedName("ret") val code: Int = -1,
    @SerializedName("msg") var msg: String = ""
) {
    companion object {
        const val CODE_SUCCESS = 0
    }
}
