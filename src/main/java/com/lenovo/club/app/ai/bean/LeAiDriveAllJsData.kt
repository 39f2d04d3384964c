/*
 * Gson-mapped, Serializable payload that pairs dialog and session ids with a list of DriverPart
 * entries and an OS list held as one string.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LeAiDriveAllJsData(
    @SerializedName("dialogId")
    var dialogId:String?="",
    @SerializedName("sessionId")
    var sessionId :String?="",
    @SerializedName("partList")
    var partList:List<DriverPart> = emptyList(),
    @SerializedName("osList")
    var osList:String?=""
):Serializable
