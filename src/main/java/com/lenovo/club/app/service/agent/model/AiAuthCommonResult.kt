/*
 * Gson-mapped ret/msg envelope; data is typed Any?, so Gson fills it with generic maps, lists or
 * primitives.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiAuthCommonResult(
    @SerializedName("ret")
    val ret: String = "",
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("data")
    val data: Any? = null
)
