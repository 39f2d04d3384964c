package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * 限时红包相关数据返回
 */
data class TimeLimitedRedPocketApiVo(
    @SerializedName("bestNum")
    val bestNum: Float? = null,

    /**
     * 是否可用现金券
     */
    @SerializedName("isCanUseCashCoupon")
    val isCanUseCashCoupon: Int? = null,

    @SerializedName("totalCashCoupon")
    val totalCashCoupon: Float? = null
)
