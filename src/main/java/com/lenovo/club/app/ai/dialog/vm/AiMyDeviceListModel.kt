/*
 * Turns device events into repository calls and sends the resulting UI states out through the base
 * view model. handleUiEvent routes each event to a query or a bind method. Each of these first
 * dispatches a loading state with isBgTranstant set, then launches the request. On success it
 * dispatches a cleared loading state followed by the data state; on failure it dispatches only a
 * NormalError carrying the ClubError.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiMyDeviceListModel : BaseViewModel<AiMyDeviceDetailEvent, AiMyDeviceDetailState>() {

    var pageNum = 1

    override fun handleUiEvent(event: AiMyDeviceDetailEvent) {
        // The when covers every subtype of the sealed event class, so a new event subtype needs a
        // branch here.
        when (event) {
            is AiMyDeviceDetailEvent.GetMyDevice -> {
                queryMyDevice(event.map)
            }
             is AiMyDeviceDetailEvent.BindDevice -> {
                bindDevice(event.map)
            }
        }
    }

    private fun queryMyDevice(map: Map<String,Int>) {
        val loadingState = AiMyDeviceDetailState.LoadingState(true, false)
        // Set after construction because the flag is not a constructor parameter.
        loadingState.isBgTranstant = true
        dispatchUiStateOut(loadingState)
        // The cleared loading state is dispatched before the data state, so observers see loading
        // end first.
        launch(
            onRequest = {
                val response =
                    AgentRepository.getInstance().queryMyDevice(map)
                dispatchUiStateOut(
                    AiMyDeviceDetailState.LoadingState(
                        false,
                        false
                    )
                )
                dispatchUiStateOut(
                    AiMyDeviceDetailState.AIMyDriveData(
                        response.data
                    )
                )
            },
            onError = { _: Throwable, clubError: ClubError ->
                dispatchUiStateOut(AiMyDeviceDetailState.NormalError(clubError))
            }
        )
    }

    private fun bindDevice(map: Map<String,String>) {
        val loadingState = AiMyDeviceDetailState.LoadingState(true, false)
        loadingState.isBgTranstant = true
        dispatchUiStateOut(loadingState)
        launch(
            onRequest = {
                val response =
                    AgentRepository.getInstance().bindDevice(map)
                dispatchUiStateOut(
                    AiMyDeviceDetailState.LoadingState(
                        false,
                        false
                    )
                )
                dispatchUiStateOut(
                    AiMyDeviceDetailState.AIBindDeviceResult(
                        response.data
                    )
                )
            },
            onError = { _: Throwable, clubError: ClubError ->
                dispatchUiStateOut(AiMyDeviceDetailState.NormalError(clubError))
            }
        )
    }
}
