/*
 * One promotion text line paired with its link, both empty strings when the JSON omits them.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SalesPromotionContent(
        @SerializedName("content")
        var content: String = "",
        @SerializedName("link")
        var link: String = ""
) : Serializable
