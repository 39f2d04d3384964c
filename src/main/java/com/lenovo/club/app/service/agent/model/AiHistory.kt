/*
 * Holds one chat history entry read by Gson from the annotated JSON keys, plus type and select
 * fields with no annotation that default to a content row, unselected.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiHistory(
    @SerializedName("uid")
    var uid: String = "",

    @SerializedName("createTime")
    val createTime: String = "",

    @SerializedName("sessionSummary")
    val sessionSummary: String = "",

    @SerializedName("timeScope")
    var timeScope: String = "",

    @SerializedName("startTime")
    val startTime: String = "",

    @SerializedName("updateTime")
    val updateTime: String = "",

    @SerializedName("id")
    var id: String = "",

    @SerializedName("sessionId")
    val sessionId: String = "",

    @SerializedName("turn")
    val turn: Int = 0,

    @SerializedName("endTime")
    var endTime: String = "",

    var type: Int = TYPE_CONTENT,

    var select: Boolean = false
) {
    /**
     * Row kinds stored in type: TYPE_TIME is 0 and TYPE_CONTENT is 1, the default, so an entry
     * built without a type value counts as content.
     */
    companion object {
        val TYPE_TIME = 0
        val TYPE_CONTENT = 1
    }
}
