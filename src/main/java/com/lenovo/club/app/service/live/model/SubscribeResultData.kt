/*
 * Gson model of a subscription result; status defaults to -1, so an absent status does not equal
 * STATUS_SUC.
 */
package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName

data class SubscribeResultData(
        @SerializedName("status")
        val status: Int = -1,
        @SerializedName("msg")
        val msg: String = ""
){
    companion object {
        const val STATUS_SUC = 200
    }
}
