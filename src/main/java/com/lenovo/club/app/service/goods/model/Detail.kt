/*
 * Gson-mapped, Serializable label and desc text pair; keys absent from the JSON leave either field
 * null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Detail(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("desc")
    var desc: String? = null
) : Serializable
