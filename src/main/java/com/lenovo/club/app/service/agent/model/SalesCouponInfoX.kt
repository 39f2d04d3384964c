/*
 * Holds a sales coupon's text fields, validity time and integer type.
 */
package com.lenovo.club.app.service.agent.model

data class SalesCouponInfoX(
    val description: String,
    val id: String,
    val name: String,
    val terminal: String,
    val title: String,
    val type: Int,
    val validityTime: String
)
