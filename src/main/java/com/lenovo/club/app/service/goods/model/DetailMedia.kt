package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * video and pictures
 */
data class DetailMedia(
    @SerializedName("v")
    var v: List<VideoMedia> = ArrayList(),
    @SerializedName("p")
    var p: List<String> = ArrayList()
) : Serializable
