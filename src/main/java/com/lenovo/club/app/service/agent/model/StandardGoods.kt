/*
 * Maps code, isStandard and unGetCouponIds from JSON, defaulting to an empty code, false and no
 * ids.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class StandardGoods(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("isStandard")
    val isStandard: Boolean = false,
    @SerializedName("unGetCouponIds")
    val unGetCouponIds: List<String> = emptyList()
)
