/*
 * Gson-mapped payload with dialog and session ids plus a single driverId, which defaults to -1.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class LeAiDriveInstallDescJsData(
    @SerializedName("dialogId")
    var dialogId:String?="",
    @SerializedName("sessionId")
    var sessionId :String?="",
    @SerializedName("driverId")
    var driverId:Int = -1,
)
