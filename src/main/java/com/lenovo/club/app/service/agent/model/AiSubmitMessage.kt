/*
 * Gson-mapped submit reply, where code stays -1 when the field is absent.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiSubmitMessage(
    @SerializedName("msg") var msg: String = "",
    @SerializedName("code") var code: Int = -1
)
