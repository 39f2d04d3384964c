/*
 * Pairs required SalesCouponInfoX details with a template type and thumbnail.
 */
package com.lenovo.club.app.service.agent.model

data class SalesCouponTemplateX(
    val salesCouponInfo: SalesCouponInfoX,
    val templeteType: Int,
    val thumbnail: String
)
