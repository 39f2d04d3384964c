/*
 * Carries a mobile number and its read-only bindMobileId, mapped from JSON by Gson.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiMobileData(
    @SerializedName("bindMobileId") val bindMobileId: Int = 0,
    @SerializedName("mobile") var mobile: String = ""
)
