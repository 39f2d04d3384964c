/*
 * Thumbnail and spec text from JSON; empty by default, but nullable, so a JSON null is kept.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Layer(
    @SerializedName("thumbnail")var thumbnail:String? = "",
    @SerializedName("specInfo")var specInfo:String? = ""
):Serializable
