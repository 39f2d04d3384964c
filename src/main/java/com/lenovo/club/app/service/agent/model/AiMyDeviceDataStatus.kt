/*
 * Wraps one AiMyDeviceData page together with the msg and code strings found beside it in the same
 * response object.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiMyDeviceDataStatus(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: AiMyDeviceData
) : Serializable
