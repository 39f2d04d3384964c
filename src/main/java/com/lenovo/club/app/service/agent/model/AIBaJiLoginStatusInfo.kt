package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//登录信息
data class AIBaJiLoginStatusInfo(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("msg")
    val msg: String = "",
) : Serializable
