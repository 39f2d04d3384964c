/*
 * Holds an error code and reason, which Gson reads from the JSON keys ErrorCode and Reason.
 */
package com.lenovo.club.app.ai.call.volcengine.bean

import com.google.gson.annotations.SerializedName

data class ErrorInfo(
    @SerializedName("ErrorCode")
    val errorCode: Int,
    @SerializedName("Reason")
    val reason: String
) {
    override fun toString(): String {
        return "ErrorInfo(errorCode=$errorCode, reason='$reason')"
    }
}
