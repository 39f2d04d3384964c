/*
 * Holds a goods item's price block as parsed by Gson: several optional PriceDesc prices and
 * optional activity data, with value and valueId passed to AbsGoods.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class GoodsPrice(
    val value: Int = 11002,
    val valueId: Int = 0,
    var isReducePrice: Boolean = false,
    @SerializedName("crossedPrice")
    var crossedPrice: PriceDesc? = null,
    @SerializedName("depositPrice")
    val depositPrice: PriceDesc? = null,
    @SerializedName("deliveryPrice")
    val deliveryPrice: PriceDesc? = null,
    @SerializedName("priceDesc")
    val priceDesc: PriceDesc? = null,
    @SerializedName("virtuallyPrice")
    var virtuallyPrice: PriceDesc? = null,
    @SerializedName("actData")
    var activity: GoodsActivity? = null
) : AbsGoods(value, valueId) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
     * starts as an empty map.
     */
    var additionalText: HashMap<String, String?>? = hashMapOf()

}
