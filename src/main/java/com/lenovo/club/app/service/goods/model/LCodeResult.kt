/*
 * Gson model holding the authCode flag, false unless set, and a nullable InnerResponseWrapper of
 * String under data.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import com.lenovo.club.app.network.base.InnerResponseWrapper
import java.io.Serializable

data class LCodeResult(
    @SerializedName("authCode") var authCode: Boolean = false,
    @SerializedName("data") var data: InnerResponseWrapper<String>? = null
) : Serializable
