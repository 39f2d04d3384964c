/*
 * Holds the view settings under a tab's "viewConfig" key, read by Gson and serializable like
 * TabConfig, and adds a txt field.
 */
package com.lenovo.club.app.service.home.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are read-only and default to null or 0 when their key is absent.
 */
data class ViewConfig(
    @SerializedName("selectTitle") val selectTitle: String? = null,
    @SerializedName("unselectTitle") val unselectTitle: String? = null,
    @SerializedName("titleType") val titleType: Int = 0,
    @SerializedName("txt") val txt: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("backgroundPic") val backgroundPic: String? = null,
    @SerializedName("type") val type: Int = 0,

    @SerializedName("pageType") val pageType: Int = 0,
    @SerializedName("config") val config: List<BgConfig>? = null
) : Serializable
