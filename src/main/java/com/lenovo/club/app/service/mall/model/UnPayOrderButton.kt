/*
 * One button, given as a numeric type and its desc text.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * type defaults to -1 when the key is absent.
 */
data class UnPayOrderButton(
    @SerializedName("type")
    val type: Int = -1,
    @SerializedName("desc")
    val desc: String = ""
)
