package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * 跳过实名功能开状态
 */
data class SkipStatus(
    /**
     * 跳过实名功能开状态：1：开启，0：关闭
     */
    @SerializedName("skipStatus")
    val skipStatus: Int,
)
