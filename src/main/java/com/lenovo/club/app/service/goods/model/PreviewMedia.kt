/*
 * Holds one preview entry read by Gson from the JSON keys videoUrl, imageUrl and type, all
 * nullable strings.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreviewMedia(
    @field:SerializedName("videoUrl")
    var videoUrl: String? = null,
    @field:SerializedName("imageUrl")
    var imageUrl: String? = null,
    @field:SerializedName("type")
    var type: String? = null
): Serializable
