/*
 * Groups a checkout cart's counts, flags, totals and per-vendor lists into one immutable value.
 */
package com.lenovo.club.app.service.agent.model

/**
 * Every field is non-null, so each one must be supplied; equality compares all sixteen fields.
 */
data class CheckOutCart(
    val addressChangeReload: Boolean,
    val bu: Int,
    val canUseGiftCashCouponSkuId: List<Any>,
    val innerApiVo: InnerApiVoX,
    val limitMoney: LimitMoney,
    val needSN: Boolean,
    val num: Int,
    val personalization: Boolean,
    val pyscal: Int,
    val seckill: Boolean,
    val timestamp: String,
    val totalNum: Int,
    val totalPrice: TotalPrice,
    val vendors: List<Vendor>,
    val virtualCoin: Int,
    val zeroBuy: Boolean
)
