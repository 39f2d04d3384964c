/*
 * Events that request order list data: an initial load, or a refresh or load-more fetch.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class OrderListEvent {
    // 初始化数据
    data object InitDataEvent : OrderListEvent()

    // 获取列表数据
    data class GetListData(val isRefresh: Boolean = false, val isLoadMore: Boolean) : OrderListEvent()
}
