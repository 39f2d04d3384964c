/*
 * Gson-mapped page of bound devices, holding paging counters, a result flag with its message, and
 * the device list itself.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being Serializable lets it travel through Java serialization, but that only succeeds if
 * DeviceData is Serializable too.
 */
data class BindDeviceData(
    @SerializedName("pageNum")
    val pageNum: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("list")
    val list: List<DeviceData>
):Serializable
