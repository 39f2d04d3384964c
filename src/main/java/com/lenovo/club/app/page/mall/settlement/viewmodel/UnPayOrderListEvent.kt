/*
 * The one UI event, a query for a main order code's unpaid orders.
 */
package com.lenovo.club.app.page.mall.settlement.viewmodel

sealed class UnPayOrderListEvent {
    data class QueryUnPayOrderList(val orderMainCode: String) : UnPayOrderListEvent()
}
