/*
 * Holds one page of order entries read from the datas key; its counters default to zero and
 * totalPageNum to null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiOrderListData(
    @SerializedName("datas")
    val datas: List<ListData>? = emptyList(),
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val totalCount: Int = 0,
    val totalPageNum: Int? = null
)
