/*
 * Turns UI events into unpaid-order screen states. A query event sends Loading, looks up the main
 * order code through the repository, and then emits list data or Empty from the reply, with
 * failures reported as an error state.
 */
package com.lenovo.club.app.page.mall.settlement.viewmodel

import com.lenovo.club.app.service.mall.repository.UnPayOrderRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class UnPayOrderListViewModel :
    BaseViewModel<UnPayOrderListEvent, UnPayOrderListState>() {

    var orderMainCode: String = ""

    companion object {
        const val shopId = "1"
    }

    /**
     * QueryUnPayOrderList is the sealed class's only subtype, so this check just unwraps the order
     * code.
     */
    override fun handleUiEvent(event: UnPayOrderListEvent) {
        if (event is UnPayOrderListEvent.QueryUnPayOrderList) {
            unPayOrderList(event.orderMainCode)
        }
    }

    // Shows Loading, then the list if the query succeeded with entries, otherwise Empty; errors go out as OrderNormalError.
    private fun unPayOrderList(orderMainCode: String) = launch({
        dispatchUiStateOut(UnPayOrderListState.Loading)
    }, {
        val unPayOrderList =
            UnPayOrderRepository.getInstance().queryUnPayOrderList(orderMainCode)
        // Both checks must pass. For example, success true with zero entries, or success false
        // with entries, each ends in Empty rather than the error state.
        if (unPayOrderList.success && unPayOrderList.unPayOrderDataList.isNotEmpty()) {
            dispatchUiStateOut(UnPayOrderListState.OrderListData(unPayOrderList))
        } else {
            dispatchUiStateOut(UnPayOrderListState.Empty)
        }
    }, { _, error ->
        dispatchUiStateOut(UnPayOrderListState.OrderNormalError(error))
    })
}
