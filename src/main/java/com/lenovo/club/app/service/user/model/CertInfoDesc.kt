/*
 * Nullable title and content pair that AuthenticationResult uses for both certification
 * descriptions.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CertInfoDesc(
    @SerializedName(value = "title") var title: String? = null,
    @SerializedName(value = "content") var content: String? = null
) : Serializable
