/*
 * Holds room connection details parsed from JSON by Gson. Every field is optional and stays null
 * when its key is absent, and each JSON key matches its property name.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class VoleRoomInfo(
    @SerializedName(value = "appId")
    val appId: String? = null,
    @SerializedName(value = "roomId")
    val roomId: String? = null,
    @SerializedName(value = "userId")
    val userId: String? = null,
    @SerializedName(value = "token")
    val token: String? = null,
    @SerializedName(value = "sessionId")
    val sessionId: String? = null,
    @SerializedName(value = "businessId")
    val businessId: String? = null
)
