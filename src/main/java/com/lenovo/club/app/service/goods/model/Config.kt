package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 商品Config参数
 */
data class Config(
    @SerializedName("parameterValue")
    var parameterValue: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("sortOrder")
    var sortOrder: Int = 0,
    @SerializedName("parameterId")
    var parameterId: String? = null,
    @SerializedName("parameterName")
    var parameterName: String? = null
) : Serializable
