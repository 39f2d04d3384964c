/*
 * Holds one AI reply content item that Gson fills from JSON keys matching the property names;
 * missing ids stay null and missing strings stay empty.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

/**
 * Only content, imgUrl and url are var, so just these can be changed after parsing.
 */
data class AIOtherContentData(

    @SerializedName("sessionId")
    val sessionId: String? = null,

    @SerializedName("dialogId")
    val dialogId: String? = null,

    @SerializedName("title")
    val title: String="",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("content")
    var content: String = "",
    @SerializedName("imgUrl")
    var imgUrl: String = "",
    @SerializedName("url")
    var url: String = ""
)
