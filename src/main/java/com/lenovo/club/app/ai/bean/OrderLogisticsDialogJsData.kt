package com.lenovo.club.app.ai.bean

/**
 * 查询订单跳转H5弹框
 * */
data class OrderLogisticsDialogJsData(
    var dialogId: String? = "",
    var sessionId: String? = "",
    val orderCode: String? = ""
)
