/*
 * Joins the coupons' ids with ", ", so ids A and B give "A, B".
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.GDRABestCoupon

fun List<GDRABestCoupon>.findCouponIds() = joinToString {
    it.couponId
}
