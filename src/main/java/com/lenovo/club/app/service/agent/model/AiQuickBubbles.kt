/*
 * Gson maps a response onto this list of bubble strings, with rc and rm alongside.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiQuickBubbles(
    @SerializedName("rc") val rc: Int? = null,
    @SerializedName("rm") val rm: String? = null,
    @SerializedName("data") val data: List<String>? = null
)
