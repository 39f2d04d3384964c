/*
 * Token payload holding nullable cookie, tgt and lenovoId strings, which Gson fills from the
 * reply's data object.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFAToken(
    @SerializedName(value = "cookie") var cookie: String? = null,
    @SerializedName(value = "tgt") var tgt: String? = null,
    @SerializedName(value = "lenovoId") var lenovoId: String? = null
) : Serializable
