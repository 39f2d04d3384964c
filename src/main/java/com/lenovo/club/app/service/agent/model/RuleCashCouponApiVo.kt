/*
 * Holds one Int field, isCanUseCashCoupon, with no range enforced here.
 */
package com.lenovo.club.app.service.agent.model

data class RuleCashCouponApiVo (
    val isCanUseCashCoupon : Int)
