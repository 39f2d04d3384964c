/*
 * Maps a coupon record from JSON onto Kotlin properties through Gson annotations.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations rename lowercase JSON keys such as fromtime, shopid and
 * templeteType to camelCase properties; condition, fromTime, name and toTime may be null.
 */
data class RightsCoupon (
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("fromtime")
    val fromTime: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shopid")
    val shopId: String,
    @SerializedName("templeteType")
    val templateType: Int,
    @SerializedName("terminal")
    val terminal: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("totime")
    val toTime: String?
)
