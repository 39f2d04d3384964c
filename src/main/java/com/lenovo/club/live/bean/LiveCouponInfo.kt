/*
 * Immutable coupon fields; amount is a String, obtainStatus an Int.
 */
package com.lenovo.club.live.bean

data class LiveCouponInfo(
        val amount: String,
        val id: String,
        val name: String,
        val obtainStatus: Int,
        val obtainStatusShow: String,
        val useInterval: String
)
