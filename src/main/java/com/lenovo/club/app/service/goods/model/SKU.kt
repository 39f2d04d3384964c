/*
 * Describes one goods variant parsed by Gson: images, category, notes, a SkuConfigItem list and
 * whether it is the current goods; the JSON key "code" fills gcode.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, which gives a no-arg constructor, so keys missing from the JSON
 * keep these values; select has no annotation, so Gson matches it by its own name.
 */
data class SKU(
        @SerializedName("thumbnail")
        var thumbnail: String? = null,
        @SerializedName("code")
        var gcode: String? = null,
        @SerializedName("isCurrentGoods")
        var isCurrentGoods: Boolean = false,
        @SerializedName("bigPic")
        var bigPic: String? = null,
        @SerializedName("smallPic")
        var smallPic: String? = null,
        @SerializedName("list")
        var list: ArrayList<SkuConfigItem> = arrayListOf(),
        @SerializedName("categoryName")
        var categoryName: String? = null,
        @SerializedName("notes")
        var notes: String?=null,
        var select: Boolean = false
) : Serializable {
    // Not part of equals/hashCode/copy; set by the UI after parsing
    var cardInnerSpecialPosition: Int = 0
}
