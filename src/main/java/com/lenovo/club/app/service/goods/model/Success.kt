/*
 * Serializable Gson model holding link, title and content text.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Any absent key stays null.
 */
data class Success(
        @SerializedName("link") var link: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("content") var content: String? = null) : Serializable
