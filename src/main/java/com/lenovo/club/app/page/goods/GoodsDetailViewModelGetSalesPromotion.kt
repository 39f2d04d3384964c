/*
 * Fetches the sales promotion for one goods code and stores it on the view model, dispatching no
 * UI state.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

internal class GoodsDetailViewModelGetSalesPromotion(private val gCode: String, private val viewModel: GoodsDetailViewModel) {

    suspend operator fun invoke() {
        val result = GoodsDetailRepository.instance.getSalesPromotion(gCode)
        viewModel.salesPromotion = result
    }

}
