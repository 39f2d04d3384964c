/*
 * Gson-mapped latest price and reduction text, with a float view of the price.
 */
package com.lenovo.club.app.service.reminder.model

import com.google.gson.annotations.SerializedName

/**
 * 最新的优惠价信息
 *
 */
data class ProductPrice(
    @SerializedName("price") val priceWithString: String = "", //最新的优惠价
    @SerializedName("priceReduceInfo") val priceReduceInfo: String = "" // 降价信息
) {
    /**
     * An empty or unparseable price gives -1F, e.g. "12.5" gives 12.5F.
     */
    val priceFloat get() = priceWithString.toFloatOrNull() ?: -1F
}
