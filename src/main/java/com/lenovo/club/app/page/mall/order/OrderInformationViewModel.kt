/*
 * Turns screen events into network loads and sends each result back to the screen as a state. Init
 * events fetch the order's logistics through the shared repository inside launch, sending
 * DataChange on success or a Toast carrying the error text on failure. Recommendation events build
 * request parameters from a lazily created service and run them in viewModelScope, sending
 * AIDataChange only when data is non-null.
 */
package com.lenovo.club.app.page.mall.order

import androidx.lifecycle.viewModelScope
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.mall.MallAiRecommendNewApiService
import com.lenovo.club.app.service.mall.repository.OrderLogisticsRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew

class OrderInformationViewModel : BaseViewModel<OrderInformationEvent, OrderInformationState>() {
    override fun handleUiEvent(event: OrderInformationEvent) {
        // Events of any other subtype would be ignored; the sealed class currently declares only
        // these two.
        if (event is OrderInformationEvent.InitEvent) {
            handleInitEvent(event)
        } else if (event is OrderInformationEvent.AIRecommendEvent) {
            handleAIRecommendEvent(event)
        }
    }

    /**
     * Created on the first recommendation request and reused for every later one.
     */
    private val mMallAiRecommendNewApiService by lazy {
        MallAiRecommendNewApiService()
    }

    private fun handleInitEvent(intentEvent: OrderInformationEvent.InitEvent) {
        getLogisticsInfo(intentEvent.orderCode)
    }

    private fun handleAIRecommendEvent(intentEvent: OrderInformationEvent.AIRecommendEvent) {
        // Scenario, page and page size pass unchanged into the request parameters.
        getAIRecommend(intentEvent.scenario, intentEvent.page , intentEvent.pageSize)
    }

    private fun getLogisticsInfo(orderCode: String) {
       launch(
           {
           },
           {
               dispatchUiStateOut(OrderInformationState.DataChange(OrderLogisticsRepository.instance.getLogisticsInfo(orderCode)))
           },
           { _, errorMsg ->
            this@OrderInformationViewModel.dispatchUiStateOut(OrderInformationState.Toast(errorMsg.errorMessage))
           }
       )
    }

    private fun getAIRecommend(scenario: String, page: Int, pageSize: Int) {
        mMallAiRecommendNewApiService.buildGetAiRecommendParams(scenario, page, pageSize).executeNetForCoroutine(viewModelScope, object : ActionCallbackListner<MallAiRecommendGoodsNew> {
                // A failed recommendation request sends no state, unlike a logistics failure,
                // which becomes a Toast.
                override fun onFailure(errorEvent: ClubError) {
                }

                override fun onSuccess(data: MallAiRecommendGoodsNew?, requestTag: Int) {
                    // A null body sends nothing, so the screen keeps whatever recommendations it
                    // last received.
                    if (data != null) {
                        this@OrderInformationViewModel.dispatchUiStateOut(
                            OrderInformationState.AIDataChange(
                                data
                            )
                        )
                    }
                }
            })
    }
}
