/*
 * Describes one event in AiLogisticsInfo.track, bound to JSON keys by Gson; being Serializable
 * lets the enclosing info object serialize its list.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiLogisticsTrack(
    @SerializedName("statusMsg") var statusMsg: String = "",
    @SerializedName("lgtime") var lgtime: String = "",
    @SerializedName("lgdesc") var lgdesc: String = "",
    @SerializedName("operator") var operator: String = "",
    @SerializedName("statusCode") var statusCode: Int = 0
) : Serializable
