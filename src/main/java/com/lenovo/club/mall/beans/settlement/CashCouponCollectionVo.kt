/*
 * Maps the coupon list response with Gson: the top object holds tab groups, a coupon total and a
 * tab message, and each group holds its coupons. Every property is nullable and defaults to null,
 * so absent keys stay null and each class gets a no-argument constructor.
 */
package com.lenovo.club.mall.beans.settlement

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * desc   : 优惠券列表接口
</pre> *
 */
data class CashCouponCollectionVo (
    @SerializedName("cashCouponCollectionList")
    var cashCouponCollectionList: MutableList<CashCouponCollection>? = null,
    @SerializedName("totalCashCoupon")
    var totalCashCoupon: TotalCashCoupon? = null,
    @SerializedName("tabMsg")
    var tabMsg: String? = null
){
    data class CashCouponCollection (
        @SerializedName("cashCouponList")
        var cashCouponList: MutableList<CashCoupon>? = null,
        @SerializedName("tabMsg")
        var tabMsg: String? = null
    ){
        /**
         * isCanUseCashCoupon is an Int rather than a Boolean, so the usable flag arrives as a
         * number; the amounts are Doubles.
         */
        data class CashCoupon(
            @SerializedName("bestNum")
            var bestNum: Int? = null,
            @SerializedName("isCanUseCashCoupon")
            var isCanUseCashCoupon: Int? = null,
            @SerializedName("totalCashCoupon")
            var totalCashCoupon: Double? = null,
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("typeName")
            var typeName: String? = null,
            @SerializedName("usableCashCoupon")
            var usableCashCoupon: Double? = null
        ){
            /**
             * type is a String, so matching it against these Int codes needs a conversion, e.g.
             * "4".toInt() equals COUPON_TYPE_RULE_CASH.
             */
            companion object{
                const val COUPON_TYPE_CASH = 1//抵用券
                const val COUPON_TYPE_RULE_CASH = 4//店铺券
                const val COUPON_TYPE_NEW_CASH = 20//新券优惠券
                const val COUPON_TYPE_XBB_PHONE = 10
                const val COUPON_TYPE_XBB_PAD = 11
                const val COUPON_TYPE_XBB_PC = 9
            }
        }
    }
    /**
     * Amounts here are Strings, kept as raw text beside showAmount and currencyCode.
     */
    data class TotalCashCoupon (
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("showAmount")
        var showAmount: String? = null,
        @SerializedName("currencyCode")
        var currencyCode: String? = null
    )

}
