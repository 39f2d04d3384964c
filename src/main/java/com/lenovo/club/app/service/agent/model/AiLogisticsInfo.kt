/*
 * Holds one shipment's logistics details deserialized from JSON by Gson, with each property bound
 * to its JSON key through @SerializedName and the shipment's tracking events kept in track as
 * AiLogisticsTrack items.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * any key absent from the JSON stays an empty string or an empty list.
 */
data class AiLogisticsInfo(
    @SerializedName("orderType") var orderType: String = "",
    @SerializedName("shipTime") var shipTime: String = "",
    @SerializedName("orderAddtype") var orderAddtype: String = "",
    @SerializedName("showLogisticsUrl") var showLogisticsUrl: String = "",
    @SerializedName("logisticsDesc") var logisticsDesc: String = "",
    @SerializedName("shipAddress") var shipAddress: String = "",
    @SerializedName("logisticsName") var logisticsName: String = "",
    @SerializedName("packageDesc") var packageDesc: String = "",
    @SerializedName("logtype") var logtype: String = "",
    @SerializedName("logisticsStatusName") var logisticsStatusName: String = "",
    @SerializedName("logisticsUrl") var logisticsUrl: String = "",
    @SerializedName("imageUrl") var imageUrl: String = "",
    @SerializedName("logisticsNo") var logisticsNo: String = "",
    @SerializedName("track") var track: List<AiLogisticsTrack> = emptyList(),
    @SerializedName("logisticsStatus") var logisticsStatus: String = "",
    @SerializedName("expectDate") var expectDate: String = ""
) : Serializable
