/*
 * Pairs a codeid with a png string, both nullable, as Gson reads them from JSON under the same key
 * names.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CaptchaResult(@SerializedName("codeid")
                         var codeid: String? = null,

                         @SerializedName("png")
                         var png: String? = null) : Serializable
