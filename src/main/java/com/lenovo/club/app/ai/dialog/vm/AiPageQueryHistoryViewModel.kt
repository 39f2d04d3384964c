/*
 * Serves two phone-number requests: GetVerCode asks AgentRepository to send a verification code to
 * the given mobile, and QueryHistory passes the mobile, code and type to servicePhoneList. Each
 * success goes out through dispatchUiStateOut as its own state. A failure in either request
 * becomes NormalError carrying the club error.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageQueryHistoryViewModel : BaseViewModel<AiQueryHistoryEvent, AiQueryHistoryState>() {
    override fun handleUiEvent(event: AiQueryHistoryEvent) {
        when (event) {
            is AiQueryHistoryEvent.GetVerCode -> {
                getVerCode(event.mobile)
            }

            is AiQueryHistoryEvent.QueryHistory -> {
                queryHistory(event.mobile, event.vercode, event.type)
            }
        }
    }

    private fun getVerCode(mobile: String) {
        launch(
            onRequest = {
                val result = AgentRepository.getInstance().sendMobileVercode(mobile)
                dispatchUiStateOut(AiQueryHistoryState.AIVerCodeResult(result))
            },
            onError = { _, clubError ->
                dispatchUiStateOut(AiQueryHistoryState.NormalError(clubError))
            }
        )
    }

    /**
     * The type is both sent to servicePhoneList and used to pick the result state; only the
     * non-zero branch keeps the mobile, so type 1 yields AIQueryNewData(model, mobile).
     */
    private fun queryHistory(mobile: String, vercode: String, type: Int) {
        launch(
            onRequest = {
                val model = AgentRepository.getInstance().servicePhoneList(mobile, vercode, type)
                // type 0 queries history, anything else is a new query
                if (type == 0) {
                    dispatchUiStateOut(AiQueryHistoryState.AIQueryHistoryData(model))
                } else {
                    dispatchUiStateOut(AiQueryHistoryState.AIQueryNewData(model, mobile))
                }
            },
            onError = { _, clubError ->
                dispatchUiStateOut(AiQueryHistoryState.NormalError(clubError))
            }
        )
    }
}
