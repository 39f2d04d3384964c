/*
 * Wraps a single coupon code string, with data-class equality and copy.
 */
package com.lenovo.club.app.service.agent.model

data class CouponCodeApiVo(
    val couponCode: String
)
