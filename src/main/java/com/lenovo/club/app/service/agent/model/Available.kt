/*
 * Describes one available coupon entry: its amount, conditions and newConditions, sales coupon
 * template, source, shop, status and selection state, and fromtime and totime kept as strings.
 */
package com.lenovo.club.app.service.agent.model

/**
 * No property is nullable or has a default value.
 */
data class Available(
    val amount: Amount,
    val classification: Int,
    val conditions: Conditions,
    val couponSource: String,
    val description: String,
    val fromtime: String,
    val id: String,
    val name: String,
    val newConditions: NewConditions,
    val preferentialAllocation: Int,
    val salesCouponId: String,
    val salesCouponTemplate: SalesCouponTemplate,
    val selectedState: Int,
    val shopid: String,
    val status: Int,
    val superposition: Int,
    val terminal: String,
    val totime: String,
    val type: Int,
    val usescope: Int
)
