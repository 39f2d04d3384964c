package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 广告类
 */
data class Advertise(
        @SerializedName("imgUrl") var imgUrl: String? = null,
        @SerializedName("adType") var adType: Int = 0,
        @SerializedName("link") var link: String? = null,
        @SerializedName("advertisingId") var advertisingId: String? = null,
        @SerializedName("ID") var id: String? = null
) : Serializable
