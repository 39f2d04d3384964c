/*
 * Maps one level entry with its title.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "level" fills the property isAdd, which is 0 when not set.
 */
data class LevelList(@SerializedName("level") var isAdd: Int = 0,
                     @SerializedName("title") var title: String? = null) : Serializable
