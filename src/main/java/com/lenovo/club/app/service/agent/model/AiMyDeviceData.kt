/*
 * Describes one page of device entries, with its page number, page size, overall total and a flag
 * telling whether a further page exists.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiMyDeviceData(
    @SerializedName("total")
    val total: Int,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("list")
    val list: List<DeviceData>,
    @SerializedName("pageNum")
    val pageNum: Int
) : Serializable
