/*
 * Gson-mapped, Serializable entry of a layer: text, type code, optional link with label, activity,
 * gift list and description.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * title, type and content default to empty or 0, but an explicit JSON null can still be written
 * into them by Gson.
 */
data class LayerItem(
    @SerializedName("activity")
    var activity: LayerItemActivity? = null,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("content")
    var content: String = "",
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("linkName")
    var linkName: String? = null,
    @SerializedName("list")
    var list: LayerItemGiftList? = null,
    @SerializedName("desc")
    var desc: String? = null
) : Serializable
