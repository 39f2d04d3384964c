/*
 * Maps a response of ret, msg and a nested SkipStatus, each null when absent.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class SkipRealNameStatus(
    @SerializedName("ret")
    val ret: String? = null,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("data")
    val data: SkipStatus? = null
)
