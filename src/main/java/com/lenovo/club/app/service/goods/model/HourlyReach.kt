package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isHourlyReach 是否是限定玩家 1:是
 * lecooCode 商品编码
 */
data class HourlyReach(@SerializedName(value = "lecooCode") var lecooCode: String? = null,
                       @SerializedName(value = "isHourlyReach") val isHourlyReach: Int = 0,
                       @SerializedName(value = "imageUrl") var imageUrl: String? = null,
                       @SerializedName(value = "content") val content: WarningContent? = null) : Serializable
