/*
 * Reports an agent state for one round, with state holding one of the companion codes.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiStateMsg(
    @SerializedName("roundid")
    val roundid: String = "",
    @SerializedName("timestamp")
    val timestamp: Long = -1L,
    @SerializedName("state")
    val state: Int = -1
){
    /**
     * The defaults of -1 and -1L match none of these codes.
     */
    companion object {
        const val STATE_LISTEN = 1
        const val STATE_THINK = 2
        const val STATE_SPEAK = 3
        const val STATE_INTERRUPT = 4
    }
}
