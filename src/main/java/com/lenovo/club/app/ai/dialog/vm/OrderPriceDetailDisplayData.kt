/*
 * Holds the values behind a price-detail display: price rows, flags for the coupon, LeDou and
 * red-pocket sections, LeBean totals and usage, chosen coupons, and the bottom pay and savings
 * text. Every field is a public var with a default value, so callers assign them in any order.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiCouponListDialog
import com.lenovo.club.app.ai.dialog.AiPriceDetailDialog

class OrderPriceDetailDisplayData {
    var mDialog: String = ""

    // 当前商品Code
    var mGoodsCode: String = ""

    /**
     * Null until a caller assigns it, as are the other nullable lists and strings.
     */
    var list: List<AiPriceDetailDialog.PriceItemData>? = null
    var showCoupon: Boolean = false
    var showLeDou: Boolean = false
    var showRedPocket: Boolean = false

    // 购物券
    var totalCashCoupon: String = ""

    var bestTimeLimitedRedPocket: Float = 0f


    var realCheckedList: List<String>? = null

    // 总乐豆
    var totalLeBean: Int = 0
    var maxUserLeBean: Int = 0
    var usedLeBean: Int = 0
    var currentLeBean: String? = null
    var currentRedPocket: String? = null
    var leBeanProportion: Int = 100

    var currentUseCheapLbMoney: Int = 0
    var currentUseCheapRdMoney: Float = 0F
    var couponList: List<AiCouponListDialog.CouponData>? = null
    var selectedCouponIds: String? = null
    var bottomActuallyPay: String = ""
    var bottomSave: String = ""

}
