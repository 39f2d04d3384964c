/*
 * Gson-mapped text message with its text, start and end times as strings, and a round id.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiTextMsg(
    @SerializedName("text") var text: String = "",
    @SerializedName("start_time") val start_time: String = "",
    @SerializedName("end_time") val end_time: String = "",
    @SerializedName("roundid") val roundid: String = "",
    @SerializedName("end") val end: Boolean = false
)
