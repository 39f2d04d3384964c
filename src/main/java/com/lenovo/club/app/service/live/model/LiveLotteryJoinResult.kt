/*
 * Carries a boolean flag and a message string that Gson reads from the JSON keys of the same
 * names.
 */
package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName

data class LiveLotteryJoinResult(
    @SerializedName("flag") val flag: Boolean = true,
    @SerializedName("msg") val msg: String = ""
)
