/*
 * Gson model returned by the session-creation endpoint.
 */
package com.lenovo.club.app.service.perception.model

import com.google.gson.annotations.SerializedName

/**
 * As in AIPerceptionInfo, rc falls back to -1 and the strings fall back to empty when their keys
 * are absent.
 */
data class SessionInfo(
    @SerializedName("rc")
    val rc: Int = -1,

    @SerializedName("rm")
    val rm: String = "",

    @SerializedName("data")
    val data: String = "",

    @SerializedName("conversationContent")
    val conversationContent: String = "",

    @SerializedName("pageView")
    val pageView: String = ""
)
