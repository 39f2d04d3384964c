package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 新快递列表附加信息
 */
data class DeliveryPackage(
        @SerializedName("packageNo")
        var packageNo: Int = 0,

        @SerializedName("packageDesc")
        val packageDesc: String? = null,

        @SerializedName("logistics")
        val logistics: List<Track>? = null,

        @SerializedName("logisticsName")
        val logisticsName: String? = null,

        @SerializedName("logisticsNo")
        val logisticsNo: String? = null,

        @SerializedName("logisticsStatusName")
        val logisticsStatusName: String? = null,

        @SerializedName("logisticsUrl")
        val logisticsUrl: String? = null,

        @SerializedName("showLogisticsUrl")
        val showLogisticsUrl: String? = null,

        @SerializedName("logisticsStatus")
        val logisticsStatus: String? = null,

        @SerializedName("expectDate")
        val expectDate: String? = null
) : Serializable
