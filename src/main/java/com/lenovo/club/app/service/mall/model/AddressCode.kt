/*
 * Gson model of a response envelope whose payload is CodeData.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and Gson keeps these
 * defaults for missing keys.
 */
data class AddressCode(
    @SerializedName("currentTime")
    val currentTime: Long=0,
    @SerializedName("success")
    val success: Boolean=false,
    @SerializedName("t")
    val t: CodeData?=null,
    @SerializedName("resultCode")
    val resultCode: String?=null,
    @SerializedName("resultMsg")
    val resultMsg: String?=null
)
