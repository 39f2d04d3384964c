/*
 * Gson reads a coupon list result into availableList of Available entries and unAvailableList of
 * UnAvailable entries, plus an optional selectedCouponIds held as one String.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class CouponListResultVo(
    @SerializedName("availableList")
    val availableList: List<Available>,
    @SerializedName("unAvailableList")
    val unAvailableList: List<UnAvailable>,
    @SerializedName("selectedCouponIds")
    val selectedCouponIds: String? = null
)
