/*
 * Title and content text pair read by Gson; both may be null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Init(
    @SerializedName("title") var title: String? = null,
    @SerializedName("content") var content: String? = null
) : Serializable
