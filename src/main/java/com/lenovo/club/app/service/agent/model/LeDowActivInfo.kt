/*
 * Gson-mapped activity record with start and end times as Long, an Int type, and two prices kept
 * as strings.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an empty JSON object yields all-null values.
 */
data class LeDowActivInfo(
    @SerializedName("activityStartTime")
    val activityStartTime: Long? = null,
    @SerializedName("activityEndTime")
    val activityEndTime: Long? = null,
    @SerializedName("activityType")
    val activityType: Int? = null,
    @SerializedName("appActivityLedouPrice")
    val appActivityLedouPrice: String? = null,
    @SerializedName("appActivityCashPrice")
    val appActivityCashPrice: String? = null
)
