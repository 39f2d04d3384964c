/*
 * Gson-mapped inner envelope whose payload of type R sits in t, next to success, resultCode,
 * resultMsg, version and currentTime.
 */
package com.lenovo.club.app.network.base

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so missing keys stay null.
 */
data class InnerResponseWrapper<R>(
    @SerializedName("currentTime")
    var currentTime: Any? = null,
    @SerializedName("t")
    var t: R? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("resultCode")
    var resultCode: String? = null,
    @SerializedName("resultMsg")
    var resultMsg: String? = null,
    @SerializedName("version")
    var version: Int? = null,
)
