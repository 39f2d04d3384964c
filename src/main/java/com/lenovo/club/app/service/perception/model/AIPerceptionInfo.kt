/*
 * Gson model for the popup endpoint's payload.
 */
package com.lenovo.club.app.service.perception.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys missing from the
 * JSON keep -1 or empty strings.
 */
data class AIPerceptionInfo(
    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("sceneContent")
    val sceneContent: String = "",

    @SerializedName("popupContent")
    val popupContent: String = "",

    @SerializedName("conversationContent")
    val conversationContent: String = "",

    @SerializedName("pic")
    val pic: String = "",

    @SerializedName("fontColorValue")
    val fontColorValue: String = ""
)
