package com.lenovo.club.app.service.agent.model

/**
 * Wraps a single Int flag, isCanUseCashCoupon, rather than a Boolean.
 */
data class CashCouponApiVo(
    val isCanUseCashCoupon: Int
)
