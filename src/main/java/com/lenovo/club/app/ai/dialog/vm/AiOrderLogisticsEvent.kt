/*
 * Event asking for an order's logistics by shop id and order code.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiOrderLogisticsEvent {
    data class GetOrderLogistics(val shopId: Int, val orderCode: String) : AiOrderLogisticsEvent()
}
