/*
 * Fetches three separate option lists from AgentRepository (job positions, industries and
 * budgets), one request per event type, and publishes each result as its own state. Each fetch
 * runs in its own launch block. A failure in any of them emits the same NormalError state with the
 * error bean, so that state alone does not show which request failed.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageWheelViewModel : BaseViewModel<AiWheelEvent, AiWheelState>() {

    override fun handleUiEvent(event: AiWheelEvent) {
        when (event) {
            is AiWheelEvent.GetJobPosition -> {
                getJobPosition()
            }

            is AiWheelEvent.GetIndustry -> {
                getIndustry()
            }

            is AiWheelEvent.GetBudget -> {
                getBudget()
            }
        }
    }

    private fun getJobPosition() {
        // The data state is dispatched inside onRequest on success. The error callback ignores its
        // first argument and forwards only errorBean.
        launch(onRequest = {
            val data = AgentRepository.getInstance().getAiJobPositions()
            dispatchUiStateOut(AiWheelState.AIJobPositionData(data))
        }, onError = { _, errorBean ->
            dispatchUiStateOut(AiWheelState.NormalError(errorBean))
        })
    }

    private fun getIndustry() {
        launch(onRequest = {
            val data = AgentRepository.getInstance().getAiIndustries()
            dispatchUiStateOut(AiWheelState.AIIndustryData(data))
        }, onError = { _, errorBean ->
            dispatchUiStateOut(AiWheelState.NormalError(errorBean))
        })
    }

    private fun getBudget() {
        launch(onRequest = {
            val data = AgentRepository.getInstance().getAiBudgets()
            dispatchUiStateOut(AiWheelState.AIBudgetData(data))
        }, onError = { _, errorBean ->
            dispatchUiStateOut(AiWheelState.NormalError(errorBean))
        })
    }

}
