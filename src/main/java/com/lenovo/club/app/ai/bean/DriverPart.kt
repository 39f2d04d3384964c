/*
 * Describes one part and its drivers; Gson maps capitalised keys, but the driver list uses
 * lowercase drivelist.
 */
package com.lenovo.club.app.ai.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlin.collections.emptyList

/**
 * Every parameter has a default, so a no-argument constructor exists and an absent drive list
 * stays empty.
 */
@Parcelize
data class DriverPart(@SerializedName("PartName") val partName: String = "",
                      @SerializedName("OrderNum") val orderNum: String = "",
                      @SerializedName("PartID") val partId: String = "",
                      @SerializedName("drivelist") val driveList: List<DriverInfoItem> = emptyList()) : Serializable, Parcelable
