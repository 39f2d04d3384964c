/*
 * Holds the paging numbers that come with a page of history entries; unlike the entry fields, none
 * of them has a default.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiHistoryPage(
    @SerializedName("total")
    val total: Int,

    @SerializedName("pageSize")
    val pageSize: Int,

    @SerializedName("pageNum")
    val pageNum: Int
)
