/*
 * Wraps a response code, an Info payload and a message.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class ModifyReturn(
    @SerializedName("rc")
    val rc: Int,
    @SerializedName("data")
    val data: Info,
    @SerializedName("rm")
    val rm: String
){
    /**
     * Recomputed on each access; true only when rc is 0.
     */
    val isSuccess: Boolean
        get() = rc == 0
}
