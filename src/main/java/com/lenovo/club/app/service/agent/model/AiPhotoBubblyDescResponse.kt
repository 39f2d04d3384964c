/*
 * Carries the list of description strings that Gson reads from the desc key.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiPhotoBubblyDescResponse(
    @SerializedName("desc")
    val desc: List<String>,
) : Serializable
