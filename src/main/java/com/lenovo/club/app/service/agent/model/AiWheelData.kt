package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 使用滚轮选择时的数据model
 */
data class AiWheelData(
    @SerializedName("label")
    val label: String = "",
    @SerializedName("value")
    var value: String = ""
) : Serializable
