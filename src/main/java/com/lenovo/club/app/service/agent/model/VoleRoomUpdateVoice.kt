/*
 * Voice-update response that holds status code rc and message rm.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class VoleRoomUpdateVoice(
    @SerializedName(value = "rc")
    val rc: Int = -1,
    @SerializedName(value = "rm")
    val rm: String = "",

){
    companion object{
        /**
         * rc defaults to -1, so a response with no code never counts as success.
         */
        const val SUCCESS_CODE = 0
    }
}
