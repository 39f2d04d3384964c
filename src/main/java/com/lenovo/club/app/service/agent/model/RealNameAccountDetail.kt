/*
 * Linked account entry read by Gson, whose current field marks the active account.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class RealNameAccountDetail(
    @SerializedName("lenovoId")
    val lenovoId: String? = null,
    @SerializedName("loginName")
    val loginName: String? = null,
    @SerializedName("current")
    val current: String? = null  // 是否为当前帐号 1--是
) {
    /**
     * It is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isCheck: Boolean = false

    /**
     * 判断是否是当前帐号
     */
    fun isCurrentAccount(): Boolean {
        return current == "1"
    }
}
