/*
 * Models a Gson-parsed price and stock refresh reply for a goods item, with buttons, activity,
 * delivery rule and stock. convertData should run after parsing to copy the activity and the
 * reduce-price flag into the nested price object.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RefreshPriceResult(
    /**
     * 是否降价标签
     */
    @SerializedName("isReducePrice")
    var isReducePrice: Boolean = false,

    /**
     * 是否降价标签
     */
    @SerializedName("isReducePriceTop")
    var isReducePriceTop: Boolean = false,

    /**
     * 配送价格规则
     */
    @SerializedName("deliveryPriceRule")
    var deliveryPriceRule: GDRADeliveryPriceRule? = null,

    /**
     * 按钮列表
     */
    @SerializedName("button")
    var button: List<Buy> = listOf(),

    /**
     * activity
     */
    @SerializedName("activity")
    var activity: GoodsActivity? = null,

    /**
     * GDRA价格位置
     */
    @SerializedName("pricePosition")
    var pricePosition: Int = 0,

    /**
     * GDRA价格
     */
    @SerializedName("price")
    var price: GoodsPrice? = null,

    /**
     * GDRA库存
     */
    @SerializedName("stockWithCdt")
    var stockWithCdt: GoodsAddress? = null

) : Serializable {
    /**
     * 将活动和降价标记写入价格对象
     */
    fun convertData(): RefreshPriceResult {
        // When price is null both copies are skipped, and the same instance is returned so calls
        // can chain.
        price?.activity = activity
        price?.isReducePrice = isReducePrice
        return this
    }
}
