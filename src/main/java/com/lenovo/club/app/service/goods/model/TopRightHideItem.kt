/*
 * Serializable Gson model with image, name and url strings.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Absent keys default to empty strings, not null.
 */
data class TopRightHideItem(
        @SerializedName("image") val image: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("url") val url: String = ""
) : Serializable
