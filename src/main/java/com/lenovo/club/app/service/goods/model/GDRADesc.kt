/*
 * Holds a title and a link name, both defaulting to empty, read from JSON through Gson field
 * names.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GDRADesc(
        @SerializedName("title")
        var title: String = "",
        @SerializedName("linkName")
        var linkName: String = ""
):Serializable
