package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * 声色音色的model类
 */
data class AiVoiceType(
    @SerializedName("voiceName")
    val voiceName: String = "",
    /**
     * 是否是默认音色
     */
    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    @SerializedName("voiceType")
    val voiceType: String = "",
    @SerializedName("abbrName")
    val abbrName: String = ""
)
