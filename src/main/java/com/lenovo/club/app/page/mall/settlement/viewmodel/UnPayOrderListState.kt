/*
 * The screen states the unpaid-order view model can emit: loading, empty, a loaded list, or an
 * error carrying a ClubError.
 */
package com.lenovo.club.app.page.mall.settlement.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.UnPayOrderList

sealed class UnPayOrderListState {

    object Loading : UnPayOrderListState()

    object Empty : UnPayOrderListState()

    data class OrderListData(
        val unPayOrderList: UnPayOrderList
    ) : UnPayOrderListState()

    data class OrderNormalError(val error: ClubError) : UnPayOrderListState()
}
