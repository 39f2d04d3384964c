/*
 * Gson model of a titled list of HowVerifyItem entries, empty when fields are absent.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class HowVerifyConfigResult(
    @SerializedName("title") val title: String = "",
    @SerializedName("content") val content: List<HowVerifyItem> = emptyList()
)
