/*
 * Gson-mapped order-list query scoped to a session and dialog, with status, keyword, date range
 * and order number. sessionId and orderMainCode are nullable, and orderMainCode defaults to null.
 * Every other field defaults to an empty string.
 */
package com.lenovo.club.app.ai.bean

import com.google.gson.annotations.SerializedName

data class OrderListJsData(
    @SerializedName("sessionId")
    var sessionId: String? = "",
    @SerializedName("dialogId")
    var dialogId: String = "",
    @SerializedName("orderStatus")//订单状态
    var orderStatus: String = "",
    @SerializedName("searchText")//订单搜索关键字
    var searchText: String = "",
    @SerializedName("fromDate")//开始时间
    var fromDate: String = "",
    @SerializedName("toDate")//结束时间
    var toDate: String = "",
    @SerializedName("orderMainCode")//订单号
    var orderMainCode: String?=null

    )
