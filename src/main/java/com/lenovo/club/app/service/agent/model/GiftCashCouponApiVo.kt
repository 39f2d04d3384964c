/*
 * Immutable value holding a single integer flag, isCanUseCashCoupon.
 */
package com.lenovo.club.app.service.agent.model

data class GiftCashCouponApiVo(
     val isCanUseCashCoupon: Int
)
