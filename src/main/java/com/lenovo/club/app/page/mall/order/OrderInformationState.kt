/*
 * Results the view model pushes to the screen: an order's logistics trace, a page of recommended
 * goods, or an error message to show.
 */
package com.lenovo.club.app.page.mall.order

import com.lenovo.club.app.service.mall.model.OrderTrace
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew

sealed class OrderInformationState {
    data class DataChange(
        val data: OrderTrace
    ) : OrderInformationState()
    data class AIDataChange(
        val data: MallAiRecommendGoodsNew
    ) : OrderInformationState()
    data class Toast(
        val message: String
    ) : OrderInformationState()
}
