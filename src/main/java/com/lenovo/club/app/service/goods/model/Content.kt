/*
 * Read-only holder for four nullable strings that Gson fills from JSON keys spelled the same as
 * the properties.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Content(
    @SerializedName("drawId")
    val drawId: String?,
    @SerializedName("pcImg")
    val pcImg: String?,
    @SerializedName("popupadId")
    val popupadId: String?,
    @SerializedName("wapImp")
    val wapImp: String?
    ):Serializable
