/*
 * Holds the education stage list reply; unlike the device and driver models it is not
 * Serializable, and ret is kept as a String.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiEduStageResult(
    @SerializedName("ret") val ret: String = "",
    @SerializedName("msg") val msg: String = "",
    @SerializedName("data") val data: List<EduStage> = emptyList()
)
