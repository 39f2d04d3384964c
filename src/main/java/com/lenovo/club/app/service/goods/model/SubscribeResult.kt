/*
 * Serializable Gson response envelope with status, code, message and version.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Absent keys leave numbers at 0, success false and texts null.
 */
data class SubscribeResult(
        @SerializedName("currentTime") var currentTime: Int = 0,
        @SerializedName("success") var success: Boolean = false,
        @SerializedName("resultCode") var resultCode: String? = null,
        @SerializedName("version") var version: Int = 0,
        @SerializedName("resultMsg") var resultMsg: String? = null) : Serializable
