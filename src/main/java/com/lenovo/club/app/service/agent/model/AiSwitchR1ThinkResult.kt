/*
 * Gson-mapped reply to switching the thinking mode, giving whether thinking is now enabled along
 * with a status code and message.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiSwitchR1ThinkResult(
    @SerializedName("enableThinking") val enableThinking: Boolean,
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String) {

    companion object {
        /**
         * The value of code that marks success.
         */
        const val CODE_SUCCESS = 0
    }
}
