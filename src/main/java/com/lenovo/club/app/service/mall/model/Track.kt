/*
 * Holds one logistics tracking entry parsed by Gson; every field is nullable with a null default,
 * so keys absent from the JSON stay null, and Serializable lets instances pass through Java
 * serialization.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Track(
        @SerializedName("lgtime") var lgtime: String? = null,
        @SerializedName("lgdesc") val lgdesc: String? = null,
        @SerializedName("operator") val operator: String? = null,
        @SerializedName("logisticsNo") val logisticsNo: String? = null,
        @SerializedName("logisticsName") val logisticsName: String? = null,
        @SerializedName("createTime") val createTime: String? = null,
        @SerializedName("content") val content: String? = null,
        @SerializedName("statusCode") val statusCode: Int? = null,
        @SerializedName("statusMsg") val statusMsg: String? = null
) : Serializable
