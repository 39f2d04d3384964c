/*
 * Holds text strings for an authorization flow, plus a mini-program id and path, all read from
 * JSON by Gson. Every String field defaults to empty when its key is absent.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class WxAuthConfigResult(
    @SerializedName(value = "wxAuthDesc")
    val wxAuthDesc:String = "",
    @SerializedName(value = "wxApproveStatus2Tip")
    val wxApproveStatus2Tip:String = "",
    @SerializedName(value = "wxApproveStatus0")
    val wxApproveStatus0:String = "",
    @SerializedName(value = "wxApproveStatusTip")
    val wxApproveStatusTip:String = "",
    @SerializedName(value = "wxApproveStatus")
    val wxApproveStatus:String = "",
    @SerializedName(value = "wxApproveStatus2")
    val wxApproveStatus2:String = "",
    @SerializedName(value = "wxMinProAppId")
    val wxMinProAppId:Int? = null,
    @SerializedName(value = "wxMinProPath")
    val wxMinProPath:String = "",
)
