/*
 * Gson model of one notification category setting, whose status is a string flag.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

data class NotificationSettingItem(
    @SerializedName("categoryCode")
    val categoryCode: String = "",
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("status")
    val status: String = ""
) {
    /**
     * Values for status: "1" is open and "0" is closed.
     */
    companion object {
        const val STATUS_OPEN = "1"
        const val STATUS_CLOSE = "0"
    }
}
