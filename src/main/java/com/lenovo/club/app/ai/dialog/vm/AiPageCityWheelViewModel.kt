/*
 * Turns province and city requests from the UI into repository calls and publishes each result or
 * failure as a new UI state. Each loader runs one request through launch, so the two lookups are
 * independent and no state is kept between them.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageCityWheelViewModel : BaseViewModel<AiCityWheelEvent, AiCityWheelState>() {
    override fun handleUiEvent(event: AiCityWheelEvent) {
        when (event) {
            is AiCityWheelEvent.GetProvince -> {
                getProvince()
            }
            is AiCityWheelEvent.GetCity -> {
                getCity(event.province)
            }
        }
    }

    private fun getProvince() {
        launch(onRequest = {
            val borough = AgentRepository.getInstance().getProvince("1")
            dispatchUiStateOut(AiCityWheelState.AIProvinceData(borough))
        }, onError = { _, error ->
            dispatchUiStateOut(AiCityWheelState.NormalError(error))
        })
    }

    private fun getCity(province: String) {
        // The province from the event is passed through unchanged; failures raised during the call
        // become NormalError, as for the province list.
        launch(onRequest = {
            val borough = AgentRepository.getInstance().getCity("1", province)
            dispatchUiStateOut(AiCityWheelState.AICityData(borough))
        }, onError = { _, error ->
            dispatchUiStateOut(AiCityWheelState.NormalError(error))
        })
    }
}
