/*
 * Holds a goods item's promotion coupon block as parsed by Gson: a coupon list, button text,
 * cash-out text, an optional detail layer and an icon. value and valueId go to AbsGoods, and the
 * block counts as empty when it has no coupons.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class GoodsPromotionCoupon(
    val value: Int = 11003,
    val valueId: Int = 0,
    @SerializedName("button")
    var button: String? = null,
    @SerializedName("list")
    var list: ArrayList<Coupon> = arrayListOf(),
    @SerializedName("cashOutInfo")
    val cashOutInfo: String? = null,
    @SerializedName("layer")
    val layer: GoodsPromotionCouponLayer? = null,
    @SerializedName("isLayer")
    var isLayer: Boolean = true,
    @SerializedName("icon")
    var icon: Icon? = null
) : AbsGoods(value, valueId) {

    /**
     * True when AbsGoods already reports empty or the coupon list has no entries, so a block that
     * parses to an empty list is treated like a null one.
     */
    override fun isNull(): Boolean {
        return super.isNull() || list.isEmpty()
    }

    /**
     * Serializable, so an icon can be stored or passed on through Java serialization.
     */
    data class Icon(
        @SerializedName("url") var url: String? = null,
        @SerializedName("desc") var desc: String? = null
    ) : Serializable
}
