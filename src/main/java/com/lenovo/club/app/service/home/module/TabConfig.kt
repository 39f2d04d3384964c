/*
 * Holds one tab's settings as Gson reads them from JSON, with each property bound to its key by
 * @SerializedName. It implements Serializable so it can travel through Java serialization. Its
 * nested ViewConfig and BgConfig list come from the same JSON object and must also be
 * serializable.
 */
package com.lenovo.club.app.service.home.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so keys missing from the JSON stay null or 0. defaultPic1-3,
 * pic1Url and pic2Url fill differently named properties. Only bgType and titleType can change
 * after parsing.
 */
data class TabConfig(
    @SerializedName("selectTitle") val selectTitle: String? = null,
    @SerializedName("unselectTitle") val unselectTitle: String? = null,
    @SerializedName("bgType") var bgType: Int = 0,
    @SerializedName("titleType") var titleType: Int = 0,
    @SerializedName("url") val url: String? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("backgroundPic") val backgroundPic: String? = null,
    @SerializedName("viewType") val viewType: String? = null,
    @SerializedName("pageType") val pageType: Int = 0,
    @SerializedName("fontColor") val fontColor: String? = null,
    @SerializedName("config") val config: List<BgConfig>? = null,

    @SerializedName("defaultPic1") val logo: String? = null,
    @SerializedName("defaultPic2") val activity: String? = null,
    @SerializedName("defaultPic3") val message: String? = null,

    @SerializedName("flags") val flags: String? = null,

    @SerializedName("pic1Url") val logoUrl: String? = null,
    @SerializedName("pic2Url") val activityUrl: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("viewConfig") val viewConfig: ViewConfig? = null
) : Serializable {

}
