/*
 * Requests the order information screen can send: load one order's logistics, or page
 * AI-recommended goods.
 */
package com.lenovo.club.app.page.mall.order

sealed class OrderInformationEvent {
    data class InitEvent(
        val orderCode: String
    ) : OrderInformationEvent()
    data class AIRecommendEvent(
        val scenario: String,
        val page: Int,
        val pageSize: Int,
    ) : OrderInformationEvent()
}
