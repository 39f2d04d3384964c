/*
 * Pairs one page of history entries with its paging info, which may be null.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiHistoryData(
    @SerializedName("data")
    var data: MutableList<AiHistory> = mutableListOf(),
    @SerializedName("pageView")
    val pageView: AiHistoryPage? = null,
)
