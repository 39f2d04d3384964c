package com.lenovo.club.mall.beans.settlement

import com.google.gson.annotations.SerializedName

/**
 * 券兑换码 api 对象
 */
data class CouponCodeApiVo(
    @SerializedName("couponCode")
    var couponCode: String? = null
)
