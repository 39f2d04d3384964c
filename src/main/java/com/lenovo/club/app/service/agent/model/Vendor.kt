/*
 * Bundles one vendor's totals and discounts; only sorted may be null, so check it before
 * iterating.
 */
package com.lenovo.club.app.service.agent.model

data class Vendor(
    val afterDiscount: AfterDiscount,
    val id: String,
    val invalid: Boolean,
    val name: String,
    val sorted: List<Sorted>?,
    val total: Total,
    val totalDiscount: TotalDiscountXX,
    val type: Int
)
