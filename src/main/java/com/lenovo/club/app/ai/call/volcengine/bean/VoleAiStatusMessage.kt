/*
 * Maps a status event from Gson. Every field is nullable and defaults to null, so keys missing
 * from the JSON come out null. The stage and error details nest as VoleAiStage and ErrorInfo.
 */
package com.lenovo.club.app.ai.call.volcengine.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description  描述:　火山引擎CallBack/StatusMessage 事件公共结构描述
 */

data class VoleAiStatusMessage (
    @SerializedName("TaskId")
    val taskId: String? = null,
    @SerializedName("UserID")
    val userID: String? = null,
    @SerializedName("RoundID")
    val roundID: Long? = null,
    @SerializedName("EventTime")
    val eventTime: Long? = null,
    @SerializedName("Stage")
    val stage: VoleAiStage? = null,
    @SerializedName("ErrorInfo")
    val errorInfo: ErrorInfo? = null
) {
    /**
     * Quotes taskId and userID, so a null value prints as 'null'.
     */
    override fun toString(): String {
        return "VoleAiStatusMessage(taskId='$taskId', userID='$userID', roundID=$roundID, eventTime=$eventTime, stage=$stage, errorInfo=$errorInfo)"
    }
}
