/*
 * Describes a coupon using non-null strings, an Int type and a validityTime string.
 */
package com.lenovo.club.app.service.agent.model

data class SalesCouponInfo (
    val condition: String,
    val description: String,
    val id: String,
    val name: String,
    val terminal: String,
    val title: String,
    val type: Int,
    val validityTime: String
)
