/*
 * Serializable warning text read by Gson, where title is read-only after construction while desc
 * stays mutable.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WarningContent(@SerializedName("title") val title: String? = null, @SerializedName("desc") var desc: String? = null) : Serializable
