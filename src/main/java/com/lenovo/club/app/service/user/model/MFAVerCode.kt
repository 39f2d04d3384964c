/*
 * Nullable serialKey and imgsrc strings; serialKey has the same name as the field sendMFAVerCode
 * posts.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFAVerCode(
    @SerializedName(value = "serialKey") var serialKey: String? = null,
    @SerializedName(value = "imgsrc") var imgsrc: String? = null,
) : Serializable
