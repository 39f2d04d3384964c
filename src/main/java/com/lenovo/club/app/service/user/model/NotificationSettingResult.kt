/*
 * Gson wrapper for the list of notification settings; result defaults to an empty list and message
 * to null.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

data class NotificationSettingResult(
    @SerializedName("result")
    val result: ArrayList<NotificationSettingItem> = ArrayList(),

    @SerializedName("message")
    val message: String? = null
)
