/*
 * Maps a reply with the keys code and message into a code and a mutable message.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiPlusVipVerifyCodeResponse(
    @SerializedName("code") val code: Int = -1,
    @SerializedName("message") var message: String = ""
) {
    companion object {
        const val CODE_SUCCESS = 0
    }
}
