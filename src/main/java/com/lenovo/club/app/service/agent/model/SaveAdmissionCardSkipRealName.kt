/*
 * Wraps a response with ret and msg strings and a nested SaveAdmissionCardData payload, all
 * nullable.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class SaveAdmissionCardSkipRealName(
    @SerializedName("ret")
    val ret: String? = null,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("data")
    val data: SaveAdmissionCardData? = null
)
