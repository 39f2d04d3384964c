/*
 * Count with text around it; num is a String defaulting to "0", with optional descStart and
 * descEnd.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Join(
    @SerializedName("descEnd") var descEnd: String? = null,
    @SerializedName("num") var num: String = "0",
    @SerializedName("descStart") var descStart: String? = null
) : Serializable
