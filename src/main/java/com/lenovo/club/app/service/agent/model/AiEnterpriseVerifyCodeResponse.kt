/*
 * Gson maps a verification-code reply onto this class; `code` is checked against `CODE_SUCCESS` to
 * tell success apart.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiEnterpriseVerifyCodeResponse(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("message")
    var message: String = ""
){
    companion object {
        /**
         * Success means exactly zero; a missing `code` keeps its -1 default and so never counts as
         * success.
         */
        const val CODE_SUCCESS = 0
    }
}
