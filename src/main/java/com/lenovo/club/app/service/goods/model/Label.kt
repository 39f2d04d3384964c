/*
 * Pairs a support flag with an optional name read from JSON; absent keys leave false and null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Label(
        @SerializedName("isSupport")
        val isSupport: Boolean = false,
        @SerializedName("name")
        var name: String? = null
):Serializable{
}
