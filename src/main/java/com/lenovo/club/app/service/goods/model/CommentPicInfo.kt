/*
 * Holds a comment picture's upload time and two image URLs, mapped by Gson from JSON; any field
 * may stay null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentPicInfo(
    @SerializedName("uploadtime")
    var uploadTime: String? = null,
    @SerializedName("miniUrl")
    var miniUrl: String? = null,
    @SerializedName("picUrl")
    var picUrl: String? = null
) : Serializable
