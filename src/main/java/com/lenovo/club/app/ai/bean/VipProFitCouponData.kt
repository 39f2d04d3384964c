/*
 * Pairs one coupon detail with the session and dialog ids it belongs to, for Gson to map from
 * JSON.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class VipProFitCouponData(
    @SerializedName("sessionId")
    var sessionId: String? = "",
    @SerializedName("dialogId")
    var dialogId: String = "",
    @SerializedName("couponDetail")
    var couponDetail: VipCouponDetailData? = null
)
