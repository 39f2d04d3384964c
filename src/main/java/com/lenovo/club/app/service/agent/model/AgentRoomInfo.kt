/*
 * Gson-mapped room and session details; because every field has a default, a key missing from the
 * JSON leaves -1 or an empty string.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AgentRoomInfo(
    @SerializedName("sdkAppId")
    val sdkAppId: Int = -1,
    @SerializedName("roomId")
    val roomId: Int = -1,
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("userSig")
    val userSig: String = "",
    @SerializedName("agentId")
    val agentId: String = "",
    @SerializedName("captionsMode")
    val captionsMode: String = "",
    @SerializedName("sessionId")
    val sessionId: String = ""
) {
    /**
     * captionsMode is a String, so compare it with these string constants by value, not as
     * numbers.
     */
    companion object {
// String
        const val CAPTION_MODE_1 = "1"
        const val CAPTION_MODE_O = "0"
    }
}
