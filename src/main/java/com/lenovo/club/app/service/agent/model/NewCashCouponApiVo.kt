/*
 * Wraps one Int, isCanUseCashCoupon, in a data class that compares instances by value.
 */
package com.lenovo.club.app.service.agent.model

data class NewCashCouponApiVo(val isCanUseCashCoupon: Int)
