/*
 * Fetches a driver's detail by id, wraps the request in loading states, and publishes the status
 * returned by the repository once the call ends.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageDriveInstallDescModel : BaseViewModel<AiDriveInstallDescEvent, AiDriveInstallDescState>() {

    override fun handleUiEvent(event: AiDriveInstallDescEvent) {
        when (event) {
            is AiDriveInstallDescEvent.GetDriveInstallDesc -> {
                queryDriverDetail(event.driverId)
            }
        }
    }

    private fun queryDriverDetail(driverId: String) {
        // Loading is shown before the request starts, with isBgTranstant set on that one state
        // object only.
        dispatchUiStateOut(AiDriveInstallDescState.LoadingState(true).apply {
            isBgTranstant = true
        })
        launch(onRequest = {
            val status = AgentRepository.getInstance().queryDriverDetail(driverId)
            dispatchUiStateOut(AiDriveInstallDescState.LoadingState(false))
            dispatchUiStateOut(AiDriveInstallDescState.AIDriverDetailStatus(status))
        }, onError = { _, error ->
            dispatchUiStateOut(AiDriveInstallDescState.NormalError(error))
        })

    }

}
