/*
 * Carries a stock check response mapped from JSON by Gson; checkNum and checkNumVersion sit in the
 * body, so equals, hashCode and copy ignore them.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoodsStockCheckResult(
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("limitNum") val limitNum: Int? = null
) : Serializable {

    /**
     * Known code strings; compare them as strings, since code is nullable.
     */
    companion object {
        const val SUCCESS_CHECK = "100000"
        const val FAILED_CHECK = "100017"
    }

    //带checkSku请求库存的返回结果
    var checkNum = -1

    //带checkSku请求库存的sku版本号
    var checkNumVersion = -1L
}
