/*
 * Wraps a list of AiDeviceItem nodes with status, message and success fields; params is typed
 * Any?, so Gson fills it with generic maps, lists or primitives.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiDeviceItemStatus(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: List<AiDeviceItem> = emptyList(),
    @SerializedName("params") val params: Any? = null
) : Serializable
