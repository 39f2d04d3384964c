package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 省/市/区/乡镇：名称与编码
 */
data class BoroughInfo(
    @SerializedName("name") var name: String = "",
    @SerializedName("code") var code: String = ""
) : Serializable
