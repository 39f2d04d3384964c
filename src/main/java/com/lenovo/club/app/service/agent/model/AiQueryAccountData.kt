/*
 * Holds a list of AiMobileData entries and a lastMobileId, defaulting to an empty list and zero.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiQueryAccountData(
    @SerializedName("mobiles")
    val mobiles: List<AiMobileData> = ArrayList(),
    @SerializedName("lastMobileId")
    val lastMobileId: Int = 0
)
