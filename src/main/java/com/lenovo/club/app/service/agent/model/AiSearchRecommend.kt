package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 *   AI 联想搜索
 */
data class AiSearchRecommend(
    @SerializedName("data") var data: List<String>? = null,
    @SerializedName("rc") val rc: Int? = null,
    @SerializedName("rm") val rm: String? = null
)
