/*
 * Gson model for one ad or coupon entry; each property reads the JSON key named in its
 * SerializedName, and the companion object holds two named kind codes.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor for Gson, and any key
 * missing from the JSON stays null.
 */
data class AssistantDialogAd(
    @SerializedName("positionName") var positionName: String? = null,
    @SerializedName("positionType") var positionType: Int? = null,
    @SerializedName("positionTypeDesc") var positionTypeDesc: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("updateTime") var updateTime: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("couponCode") var couponCode: String? = null ,
    @SerializedName("jumpUrl") var jumpUrl: String? = null,
    @SerializedName("status") var status: Int? = null
):Serializable {
    companion object {
        const val TYPE_AD = 1
        const val TYPE_COUPON = 2
    }
}
