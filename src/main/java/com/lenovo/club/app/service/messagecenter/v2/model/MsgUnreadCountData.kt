package com.lenovo.club.app.service.messagecenter.v2.model

import com.google.gson.annotations.SerializedName

/**
 * 未读消息数；mall为商城订单各入口的未读数（请求时mall=true才返回）
 */
data class MsgUnreadCountData(
    @SerializedName("unreadCount") var unreadCount: Int = 0,
    @SerializedName("mall") var mall: List<MsgUnreadMall>? = null
)
