/*
 * Gson model of one appointment slot. Its three strings have no defaults, and it implements
 * Serializable.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppointmentTime(
    @SerializedName("date")
    val date: String,
    @SerializedName("showTime")
    val showTime: String,
    @SerializedName("timeRange")
    val timeRange: String
) :Serializable
