/*
 * Gson envelope for a real-name skip status query, where only res has a default and may stay null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiSkipRealNameStatusResult(
    @SerializedName("status")
    val status: Int,
    @SerializedName("code")
    val code: Int,
    @SerializedName("time")
    val time: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("res")
    val res: SkipRealNameStatus? = null
)
