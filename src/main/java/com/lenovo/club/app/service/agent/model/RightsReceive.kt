/*
 * Models a response with a result code, message, success flag and field t.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and t is typed Any?.
 */
data class RightsReceive (
    @SerializedName("resultCode")
    val resultCode: String?,
    @SerializedName("resultMsg")
    val resultMsg: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("t")
    val t: Any?
)
