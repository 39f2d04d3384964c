/*
 * Serializable model holding two nullable strings, read by Gson from the JSON keys v and p.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoMedia(@SerializedName("v") var v: String? = null, @SerializedName("p") var p: String? = null) : Serializable
