package com.lenovo.club.mall.beans.settlement

import com.google.gson.annotations.SerializedName

/**
 * 辉享积分返回值
 */
data class HuiXiangPointsVo(
    @SerializedName("isCanUseHuiXiangPoints")var canUseHuiXiangPoints: Int? = null,
    @SerializedName("bestNum")var bestNum: Long? = null,
    @SerializedName("defaultMsg")var defaultMsg: String? = null,
    @SerializedName("pointsDiscountRatio")var pointsDiscountRatio: Int? = null,
    @SerializedName("userPoints")var userPoints: Long? = null,
    @SerializedName("userInputHuiXiangPoints")var userInputHuiXiangPoints: String? = null
)
