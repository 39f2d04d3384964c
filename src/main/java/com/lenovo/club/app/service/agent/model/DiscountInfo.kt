/*
 * Groups a discount amount with its type codes, count and total.
 */
package com.lenovo.club.app.service.agent.model

data class DiscountInfo(
    val discount: Discount,
    val discountType: Int,
    val id: Int,
    val num: Int,
    val totalDiscount: TotalDiscountXX,
    val type: Int
)
