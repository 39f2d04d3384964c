/*
 * Pairs a stage name with its code; each stays null when absent from the JSON.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class EduStage(
    @SerializedName("stageName")
    val stageName: String? = null,// 学历名称
    @SerializedName("stageCode")
    val stageCode: String? = null// 学历编码
)
