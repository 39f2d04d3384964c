package com.lenovo.club.app.service.messagecenter.v2.model

import com.google.gson.annotations.SerializedName

/**
 * 商城订单入口的未读数，id与订单入口按钮的id对应
 */
data class MsgUnreadMall(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("count") var count: Int = 0
)
