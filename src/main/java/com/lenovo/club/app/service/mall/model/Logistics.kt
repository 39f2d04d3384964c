/*
 * Holds shipping data that Gson fills from the JSON key named on each field. This includes a list
 * of Track entries and a list of DeliveryPackage entries. Being Serializable, the whole object can
 * go through Java serialization.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so a missing key leaves strings and lists null and logtype 0. Only
 * logisticsNo is var, so it alone can change after parsing.
 */
data class Logistics(
    @SerializedName("logisticsDesc") val logisticsDesc: String? = null,
    @SerializedName("logisticsName") val logisticsName: String? = null,
    @SerializedName("logtype") val logtype: Int = 0,
    @SerializedName("logisticsStatusName") val logisticsStatusName: String? = null,
    @SerializedName("logisticsUrl") val logisticsUrl: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("shipTime") val shipTime: String? = null,
    @SerializedName("logisticsNo") var logisticsNo: String? = null,
    @SerializedName("showLogisticsUrl") val showLogisticsUrl: String? = null,
    @SerializedName("logistics0") val logistics0: List<Track>? = null,
    @SerializedName("packageLogisticses") val packageLogisticses: List<DeliveryPackage>? = null,
    @SerializedName("expectDate") val expectDate: String?=null,
) : Serializable
