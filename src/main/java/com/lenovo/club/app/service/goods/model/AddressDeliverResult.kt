/*
 * Serializable model filled by Gson from JSON keys matching each field; convertData then attaches
 * the top-level activity to the price object, so code reading only price also gets the activity.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 商品的价格 / 地址 / 配送时间等信息
 */
data class AddressDeliverResult(

        @SerializedName("isReducePrice") var isReducePrice: Boolean = false,
        @SerializedName("button") var button: MutableList<Buy> = mutableListOf(),
        @SerializedName("activity") var activity: GoodsActivity? = null,
        @SerializedName("price") var price: GoodsPrice? = null,
        @SerializedName("stockWithCdt") var stockWithCdt: GoodsAddress? = null,
        @SerializedName("service") var service: GoodsService? = null,
        @SerializedName("tags") var tags: MutableList<Label> = mutableListOf()
) : Serializable {

    /**
     * Mutates this instance in place and returns it, so it can be chained directly after parsing.
     */
    fun convertData(): AddressDeliverResult {
        val price = this.price;
        // When price is null, nothing is copied and activity stays only on the top-level field.
        price?.activity = this.activity;
        return this
    }

}
