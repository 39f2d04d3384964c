/*
 * Gson-mapped section with id, title and showType, whose world and items stay raw Gson trees,
 * JsonElement and JsonArray, left for callers to interpret.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailComponent(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("showType")
    var showType: Int = 0,
    @SerializedName("world")
    var world: JsonElement? = null,
    @SerializedName("items")
    var items: JsonArray? = null
) : Serializable
