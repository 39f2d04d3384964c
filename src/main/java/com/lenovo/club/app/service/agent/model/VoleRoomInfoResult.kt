/*
 * Gson response wrapper that carries status code rc, message rm and the room details in data,
 * which may be null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class VoleRoomInfoResult(
    @SerializedName(value = "rc")
    val rc: Int = -1,
    @SerializedName(value = "rm")
    val rm: String = "",
    @SerializedName(value = "data")
    val data: VoleRoomInfo? = null
)
