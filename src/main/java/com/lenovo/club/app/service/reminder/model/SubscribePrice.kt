/*
 * Holds the message and status Gson reads from a subscribe reply; status is -1 when the key is
 * absent.
 */
package com.lenovo.club.app.service.reminder.model

import com.google.gson.annotations.SerializedName

/**
 * @Describe 订阅商品返回状态与信息
 */
data class SubscribePrice(
    @SerializedName("massage") val message: String = "",
    @SerializedName("status") val status: Int = -1
) {
    companion object {
        const val SUC_STATUE = 0
    }
}
