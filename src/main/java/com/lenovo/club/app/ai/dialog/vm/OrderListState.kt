/*
 * States emitted while showing an order list: a message that may close the screen, loading or
 * error flags, fetched items, and a signal that refreshing or loading finished.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiOrderListDialog

sealed class OrderListState {
    // 弹出信息
    data class ShowMessage(val message: String, val exit: Boolean) : OrderListState()

    // 加载
    data class LoadingState(val showLoading: Boolean, val isError: Boolean = false) : OrderListState()

    // 展示订单列表
    data class ShowOrderList(
        val isInit: Boolean,
        val isRefresh: Boolean,
        val isLoadMore: Boolean,
        val data: List<AiOrderListDialog.AiGoodsItem>
    ) : OrderListState()

    // 完成刷新或加载
    data object FinishLoadingOrRefreshState : OrderListState()
}
