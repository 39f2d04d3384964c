package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * description: 国在线到期刷新认证获取
 */
data class NationalRefreshResult constructor(
    @SerializedName("ret")
    var ret: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("data")
    var data: RefreshData? = null
) : Serializable
