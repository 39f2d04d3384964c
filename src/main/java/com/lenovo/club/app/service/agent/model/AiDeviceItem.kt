/*
 * Holds one device node parsed by Gson and linked to its parent through parentId; every field has
 * a default, so keys missing from the JSON keep these values.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiDeviceItem(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("parentId") val parentId: Long = 0L,
    @SerializedName("nodeName") val nodeName: String = "",
    @SerializedName("nodeLevel") val nodeLevel: String = "",
    @SerializedName("picturePath") val picturePath: String? = null,
    @SerializedName("isLeaf") val isLeaf: Int = 0
) : Serializable
