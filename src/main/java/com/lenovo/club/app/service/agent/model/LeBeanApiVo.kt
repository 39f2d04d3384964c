package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * 乐豆
 */
data class LeBeanApiVo(
    @SerializedName("bestUsableLeBean")
    val bestUsableLeBean: Int,
    val isCanUseLeBean: Int,
    val leBeanReSet: Boolean,
    @SerializedName("proportion")
    val proportion: Int,
    @SerializedName("totalLeBean")
    val totalLeBean: Int,
    val usableLeBean: Int,
    val useTotalLeBean: Int
)
