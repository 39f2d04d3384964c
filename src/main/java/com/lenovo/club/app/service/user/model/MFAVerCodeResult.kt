package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * desc: json实体类
 */
data class MFAVerCodeResult(
    @SerializedName("ret")
    var ret: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("isNeedPic")
    var isNeedPic: String? = null,
    @SerializedName("data")
    var data: MFAVerCode? = null
) : Serializable
