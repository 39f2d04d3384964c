package com.lenovo.club.mall.beans.settlement

import com.google.gson.annotations.SerializedName

/**
 * 对公支付
 */
data class CorporatePayment(
    @SerializedName("corporatePaymentTips")var corporatePaymentTips: String? = null,
    @SerializedName("corporatePaymentCanSwitchFlag")var corporatePaymentCanSwitchFlag: Int? = null,
    @SerializedName("corporatePaymentDisplayFlag")var corporatePaymentDisplayFlag: Int? = null,
    @SerializedName("corporatePaymentSwitchDesc")var corporatePaymentSwitchDesc: String? = null
)
