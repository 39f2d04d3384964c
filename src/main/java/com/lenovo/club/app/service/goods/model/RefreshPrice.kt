package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @Description: 刷新价格和库存
 *
 */
data class RefreshPrice(
    @SerializedName("result")
    var result: RefreshPriceResult? = null,

    /**
     * 错误信息
     */
    @SerializedName("message")
    var message: String? = null,

    /**
     * 请求返回状态
     */
    @SerializedName("status")
    var status: Int = 0

) : Serializable
