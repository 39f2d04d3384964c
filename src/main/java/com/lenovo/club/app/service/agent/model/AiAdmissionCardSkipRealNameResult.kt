/*
 * Gson-mapped result wrapper whose res is nullable and defaults to null, so check it before use
 * even when success is true.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiAdmissionCardSkipRealNameResult(
    @SerializedName("status")
    val status: Int,
    @SerializedName("code")
    val code: Int,
    @SerializedName("time")
    val time: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("res")
    val res: SkipRealNameStatus? = null
)
