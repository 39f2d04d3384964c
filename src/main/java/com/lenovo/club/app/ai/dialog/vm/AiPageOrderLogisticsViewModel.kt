/*
 * Turns a GetOrderLogistics UI event into a logistics lookup through AgentRepository and reports
 * the outcome as a UI state, either the fetched model wrapped in AIOrderLogisticsResult or the
 * club error wrapped in NormalError.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageOrderLogisticsViewModel : BaseViewModel<AiOrderLogisticsEvent, AiOrderLogisticsState>() {
    override fun handleUiEvent(event: AiOrderLogisticsEvent) {
        when (event) {
            is AiOrderLogisticsEvent.GetOrderLogistics -> {
                getOrderLogistics(event.shopId, event.orderCode)
            }
        }
    }

    private fun getOrderLogistics(shopId: Int, orderCode: String) {
        // A failure reaches the UI only through the clubError argument, and the first onError
        // argument is discarded.
        launch(
            onRequest = {
                val model =
                    AgentRepository.getInstance().getLogisticsInfo(shopId, orderCode)
                dispatchUiStateOut(AiOrderLogisticsState.AIOrderLogisticsResult(model))
            },
            onError = { _, clubError ->
                dispatchUiStateOut(AiOrderLogisticsState.NormalError(clubError))
            }
        )
    }
}
