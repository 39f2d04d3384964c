/*
 * Gson fills these Serializable home background settings from JSON, mapping keys pic1, pic2 and
 * pic3 onto logo, activity and message, alongside a color and tab list.
 */
package com.lenovo.club.app.service.home.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BgConfig(
    @SerializedName("pic1") val logo: String? = null, @SerializedName("pic1Url") val logoUrl: String? = null, @SerializedName("pic2") val activity: String? = null, @SerializedName("pic2Url") val activityUrl: String? = null, @SerializedName("pic3") val message: String? = null, @SerializedName("color") val color: String? = null, @SerializedName("tabs") val tabs: List<Tab>? = null
) : Serializable
