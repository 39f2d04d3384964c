/*
 * Immutable OS entry read through Gson from the OSID and OSName keys, defaulting to empty strings.
 */
package com.lenovo.club.app.ai.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class DriverOS(@SerializedName("OSID") val osId: String = "", @SerializedName("OSName") val osName: String = "") : Serializable, Parcelable
