/*
 * Holds integer display flags, one per checkout section such as address, coupons, invoice and pay
 * type, which Gson fills from JSON.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

/**
 * The annotated fields use keys equal to their property names, which fixes those keys even under
 * another Gson naming policy; the constructor has no defaults, so a missing key is left at 0.
 */
data class DiscountsViewInfo(
    @SerializedName("showAddress")
    val showAddress: Int,
    val showCashCoupon: Int,
    @SerializedName("showCoupon")
    val showCoupon: Int,
    val showCouponCode: Int,
    val showCustomerManager: Int,
    val showDeliverType: Int,
    val showEnterprisePoints: Int,
    val showGiftCashCoupon: Int,
    val showInner: Int,
    val showInvoice: Int,
    val showInvoiceAddress: Int,
    @SerializedName("showLeBean")
    val showLeBean: Int,
    val showNewCashCoupon: Int,
    val showOrderMark: Int,
    val showPayType: Int,
    val showRuleCashCoupon: Int,
    @SerializedName("showTimeLimitedRedPocket")
    val showTimeLimitedRedPocket: Int
)
