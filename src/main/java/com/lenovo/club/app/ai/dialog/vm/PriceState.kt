/*
 * Defines the states a price detail view can receive: a toast message, the current tab's totals, a
 * detail item list, or a loading flag with an optional error flag.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiPriceDetailDialog

/**
 * Because the class is sealed, a when over PriceState can cover all four cases without an else
 * branch.
 */
sealed class PriceState {

    /**
     * Carries the message text to show.
     */
    data class ShowToast(val msg: String) : PriceState()

    /**
     * 当前列表的当前tab总的收益数据
     */
    data class TotalDataState(val displayData: OrderPriceDetailDisplayData) : PriceState()

    /**
     * 获取收益明细列表
     */
    data class PriceDetailState(val list: List<AiPriceDetailDialog.PriceItemData>) : PriceState()

    /**
     * 显示loading
     */
    data class ShowLoading(val isLoading: Boolean, val isError: Boolean = false) : PriceState()
}
