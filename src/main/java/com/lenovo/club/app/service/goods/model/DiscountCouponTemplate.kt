/*
 * Models one coupon template, read by Gson from the JSON keys named in each SerializedName and
 * Serializable as a whole, with two extra flags, tryBinding and bindFailed, that default to false
 * and carry no SerializedName.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only has, tryBinding and bindFailed are var, so they can change after parsing.
 */
data class DiscountCouponTemplate(@SerializedName("has") var has: Boolean?, @SerializedName("salesCouponInfo") val salesCouponInfo: DiscountCouponInfo?,
                                  @SerializedName("templeteType") val templeteType: Int?, @SerializedName("thumbnail") val thumbnail: String?,
                                  @SerializedName("virtualCoinMessage") val virtualCoinMessage: DiscountVirtualCoinMessage?, var tryBinding: Boolean = false, var bindFailed: Boolean = false) : Serializable {


    /**
     * Known codes for templeteType; a null or any other value matches none of them.
     */
    companion object {
        const val TEMPLATE_TYPE_NUM = 1
        const val TEMPLATE_TYPE_TEXT = 2
        const val TEMPLATE_TYPE_DISCOUNT = 3

    }
}
