package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * 乐豆信息
 */
data class LeDouInfoCommon(
    @SerializedName("app")
    val app: LeDouInfoData? = null,
    @SerializedName("pc")
    val pc: LeDouInfoData? = null,
    @SerializedName("wap")
    val wap: LeDouInfoData? = null,
    @SerializedName("exchangeAppUrl")
    val exchangeAppUrl: String? = null
)
