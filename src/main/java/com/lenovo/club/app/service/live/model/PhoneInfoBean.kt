/*
 * Serializable Gson model pairing a lenovoId with a phone number, plus an Int id and a Long
 * correlationTime, all defaulting to empty or zero.
 */
package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneInfoBean(
        @SerializedName("lenovoId")
        val lenovoId: String = "",
        @SerializedName("phone")
        val phone: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("correlationTime")
        val correlationTime: Long = 0L
) : Serializable
