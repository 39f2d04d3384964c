/*
 * Gson-mapped, serializable detail-page popup data pairing nullable content and popupad objects,
 * with integer codes for ad and lottery types.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailPopAds(
        @SerializedName("content")
        val content: Content?,
        @SerializedName("popupad")
        val popupad: Popupad?
) : Serializable {
    companion object {
        const val TYPE_AD: Int = 0
        const val TYPE_LOTTERY: Int = 1
    }
}
