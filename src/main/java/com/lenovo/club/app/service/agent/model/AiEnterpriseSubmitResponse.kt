/*
 * Holds the reply to an enterprise information submission, which callers compare with
 * CODE_SUCCESS.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/** 企业信息提交响应 */
data class AiEnterpriseSubmitResponse(
    @SerializedName("code") val code: Int = -1,
    @SerializedName("message") var message: String = ""
) {
    companion object {
        /**
         * code defaults to -1, so a reply without a code never equals 0 and never reads as
         * success.
         */
        const val CODE_SUCCESS = 0
    }
}
