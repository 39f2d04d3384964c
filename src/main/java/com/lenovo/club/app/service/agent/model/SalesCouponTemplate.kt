/*
 * Pairs nullable coupon info with an integer template type and thumbnail.
 */
package com.lenovo.club.app.service.agent.model

data class SalesCouponTemplate(
    val salesCouponInfo: SalesCouponInfo?,
    val templeteType: Int,
    val thumbnail: String
)
