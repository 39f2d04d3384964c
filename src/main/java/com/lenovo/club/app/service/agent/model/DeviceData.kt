/*
 * Describes one device record read from JSON: Gson maps each @SerializedName key onto a property
 * of the same name, and Serializable lets whole records travel as Java-serialized objects.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only warrantyInfo and productSeries are nullable. Gson fills fields reflectively, not through
 * this constructor, so the productSeries default of null applies only when Kotlin code builds the
 * object.
 */
data class DeviceData(
    @SerializedName("deviceType")
    val deviceType: Int,
    @SerializedName("clientid")
    val clientid: Int,
    @SerializedName("isDelete")
    val isDelete: Int,
    @SerializedName("productPic")
    val productPic: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("warrantyInfo")
    val warrantyInfo: WarrantyInfo?,
    @SerializedName("userid")
    val userid: String,
    @SerializedName("deviceSn")
    val deviceSn: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("createBy")
    val createBy: String,
    @SerializedName("bindState")
    val bindState: Int,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("updateBy")
    val updateBy: String,
    @SerializedName("tenantId")
    val tenantId: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("detailUrl")
    val detailUrl: String,
    @SerializedName("dataSource")
    val dataSource: Int,
    @SerializedName("productNo")
    val productNo: String,
    @SerializedName("productSeries")
    val productSeries: String? = null
) : Serializable
