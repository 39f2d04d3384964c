/*
 * Holds one record's values as an immutable data class, with generated equals, hashCode, copy and
 * componentN functions.
 */
package com.lenovo.club.app.service.agent.model

/**
 * All nineteen properties are non-null and have no defaults, so a Kotlin caller must supply every
 * one when building it.
 */
data class UnAvailable(
    val amount: Amount,
    val classification: Int,
    val conditions: Conditions,
    val couponSource: String,
    val description: String,
    val fromtime: String,
    val id: String,
    val name: String,
    val newConditions: NewConditions,
    val salesCouponId: String,
    val salesCouponTemplate: SalesCouponTemplateX,
    val selectedState: Int,
    val shopid: String,
    val status: Int,
    val superposition: Int,
    val terminal: String,
    val totime: String,
    val type: Int,
    val usescope: Int
)
