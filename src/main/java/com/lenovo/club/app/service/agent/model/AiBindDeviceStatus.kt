/*
 * Gson-mapped reply holding a msg text, a code string and a BindDeviceData payload, each under its
 * same-named JSON key.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiBindDeviceStatus(
    @SerializedName("msg")
    val msg:String,
    @SerializedName("code")
    val code:String,
    @SerializedName("data")
    val `data`: BindDeviceData) :
    Serializable
