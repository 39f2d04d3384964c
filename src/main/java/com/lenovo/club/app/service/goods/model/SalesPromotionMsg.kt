/*
 * Groups promotion content lines under one tag; terminal is an integer read straight from the
 * JSON, zero if absent.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SalesPromotionMsg(
        @SerializedName("tag")
        var tag: String = "",
        @SerializedName("terminal")
        var terminal: Int = 0,
        @SerializedName("content")
        var content: List<SalesPromotionContent> = listOf()
) : Serializable
