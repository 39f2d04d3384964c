/*
 * Holds one goods rule section that Gson maps from JSON keys named like its properties. Every
 * field is nullable and defaults to null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of a whole rule, content list included, succeeds only if GoodsRuleContent is
 * itself Serializable.
 */
data class GoodsRule(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: List<GoodsRuleContent>? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("contentTitle")
    var contentTitle: String? = null,
    @SerializedName("floorTitle")
    var floorTitle: String? = null,
    @SerializedName("linkName")
    var linkName: String? = null
) : Serializable
