/*
 * Requests intelligent recommendations for a scenario and the view model's current goods code,
 * then dispatches the response's res field as recommendation data.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.goods.model.GoodsIntelligentRecommendResult
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

internal class GoodsDetailViewModelGoodsRecommendDetailIntelligentByCode(private val scenario: String, private val viewModel: GoodsDetailViewModel) {

    suspend operator fun invoke() {
        // goodsCode must be set before this runs; if it is null, a NullPointerException is thrown
        // here before any request is made.
        val result: BaseResponse<GoodsIntelligentRecommendResult> = GoodsDetailRepository.instance.goodsRecommendDetailIntelligent(scenario,
                viewModel.goodsCode!!, viewModel.monitorCode ?: "")
        viewModel.dispatchUiStateOut(GoodsState.GoodsRecommendData(result.res))
    }

}
