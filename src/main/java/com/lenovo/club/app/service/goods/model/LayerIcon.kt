/*
 * Gson-mapped, Serializable holder for one icon URL.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LayerIcon(
    @SerializedName("url")
    var url: String? = null
) : Serializable
