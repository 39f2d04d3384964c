/*
 * Gson model for an activity entry: a title, a list of description lines, a layer flag, button
 * text, a style code and a title picture URL.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityInfo (

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("desc")
    var desc: ArrayList<String> = ArrayList(),

    @SerializedName("isLayer")
    var isLayer: Int = 1,

    @SerializedName("buttonDesc")
    var buttonDesc: String? = null,

    @SerializedName("style")
    var style: Int = 0,

    @SerializedName("titlePic")
    var titlePic: String? = null

) : Serializable
