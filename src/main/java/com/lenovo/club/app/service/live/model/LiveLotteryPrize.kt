/*
 * Holds one lottery prize; number defaults to 1 when that argument is omitted.
 */
package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName

data class LiveLotteryPrize (
    @SerializedName("cover") val cover: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("number") val number: Int = 1
)
