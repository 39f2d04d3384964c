/*
 * Groups SampleDetail entries under detail and SampleConfig entries under config, both defaulting
 * to empty lists.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class SampleGoodsDetail(
    @SerializedName("detail")
    val detail: List<SampleDetail> = emptyList(),

    @SerializedName("config")
    val config: List<SampleConfig> = emptyList()
)
