/*
 * Handles a ChangeAuthType event by asking the agent repository to link the given account, with
 * loading-state updates around the request. The launch stores the repository result in a local
 * variable, and its completion callback judges that result.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiRealNameListViewModel : BaseViewModel<AiRealNameEvent, AiRealNameState>() {

    override fun handleUiEvent(event: AiRealNameEvent) {
        when(event){
            is AiRealNameEvent.ChangeAuthType->{
                changeAuthType(event.assignLenovoId,event.isCurrent)
            }
        }
    }

    /**
     * Loading is turned on before the launch starts, and it is turned off in onComplete before the
     * result state is sent.
     */
    private fun changeAuthType(assignLenovoId: String, current: Boolean){
        dispatchUiStateOut(AiRealNameState.LoadingState(true))
        var aiDeviceResults : AiAuthCommonResult? = null
        // Success requires a true completion flag, a non-null result and a ret equal to "0". The
        // msg is passed on in every case, and current is echoed back unchanged.
        launch(onRequest = {
            aiDeviceResults = AgentRepository.getInstance()
                    .associatedAccount(assignLenovoId)
        }, onComplete = {
            dispatchUiStateOut(AiRealNameState.LoadingState(false))
            dispatchUiStateOut(AiRealNameState
                    .AssociatedAccountResult(it && null != aiDeviceResults && aiDeviceResults!!.ret.equals("0"), aiDeviceResults?.msg, current))
        })
    }

}
