package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * desc   : 结算页订单地址信息实体类
 */
data class SettlementAddressDetail(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("resultCode")
    val resultCode: String,
    @SerializedName("resultMsg")
    val resultMsg: String,
    @SerializedName("t")
    val addressInfo: Consignee
)
