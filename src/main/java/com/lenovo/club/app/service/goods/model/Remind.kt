package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 提醒
 */
data class Remind(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("content")
    var content: String? = null
) : Serializable
