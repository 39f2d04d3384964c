/*
 * Handles the VIP equity detail screen by sending QueryHistory events to servicePhoneList and
 * emitting either the result or the error as UI state. Any other event type falls into the empty
 * else branch and is ignored.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageVipEquityDetailViewModel : BaseViewModel<AiVipEquityDetailEvent, AiVipEquityDetailState>() {

    override fun handleUiEvent(event: AiVipEquityDetailEvent) {
        when (event) {
            is AiVipEquityDetailEvent.QueryHistory -> {
                queryVipEquityDetail(event.mobile, event.vercode, event.type)
            }
            else -> {}
        }
    }

    /**
     * Mobile, vercode and type pass through unchanged; a failure is reported as NormalError with
     * the exception.
     */
    private fun queryVipEquityDetail(mobile: String, vercode: String, type: Int) {
        launch(
            onRequest = {
                val result = AgentRepository.getInstance().servicePhoneList(mobile, vercode, type)
                dispatchUiStateOut(AiVipEquityDetailState.DisplayVipEquityDetail(result))
            },
            onError = { _, e ->
                dispatchUiStateOut(AiVipEquityDetailState.NormalError(e))
            }
        )
    }
}
