/*
 * Coupon payload with two template lists, one for sales coupons and one for virtual-coin sales
 * coupons; lists and elements may be null.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscountCouponData(
    @SerializedName("salesCouponTemplateWithHasCouponList")
    val salesCouponTemplateWithHasCouponList: List<DiscountCouponTemplate?>?,
    @SerializedName("virtualCoinSalesCouponTemplateWithHasCouponList")
    val virtualCoinSalesCouponTemplateWithHasCouponList: List<DiscountCouponTemplate?>?
) : Serializable
