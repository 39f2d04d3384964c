/*
 * Response envelope carrying a result code, message, success flag and PersonRights payload.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent JSON keys stay null.
 */
data class PersonRightsData(
    @SerializedName("resultCode")
    val resultCode: String?,
    @SerializedName("resultMsg")
    val resultMsg: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("t")
    val t: PersonRights?
)
