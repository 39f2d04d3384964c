/*
 * Groups payment discount options; only ruleCashCoupon is declared nullable.
 */
package com.lenovo.club.app.service.agent.model

data class PreferredPayment(
    val blackBeans: String,
    val couponCode: CommonItem,
    val coupons: String,
    val discountPresellAmount: CommonItem,
    val fullReduce: CommonItem,
    val happyBeans: String,
    val innerBuy: String,
    val ruleCashCoupon: CommonItem?
)
