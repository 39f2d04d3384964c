/*
 * Holds the outer reply for driver details, with code, resultCode, success and message; a second
 * status value sits inside result.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiDriverDetailStatus(
    @SerializedName("result") val result: AiDriverDetail = AiDriverDetail(),
    @SerializedName("code") val code: Int = 0,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("resultCode") val resultCode: String = "",
    @SerializedName("message") val message: String = ""
) : Serializable
