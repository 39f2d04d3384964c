/*
 * Gson-mapped, Serializable holder pairing a name with a nested Info; both default to null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Desc(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("info")
    var info: Info? = null
) : Serializable
