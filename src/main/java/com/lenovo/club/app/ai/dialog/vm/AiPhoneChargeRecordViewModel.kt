/*
 * Loads the phone numbers previously recharged and hands them to the UI as states. A
 * GetRecordPhoneListEvent starts one repository request, a failure pushes a tip with the error
 * message, and the completion callback pushes a list state in both of its branches.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.model.AiQueryPhoneChargeRecord
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPhoneChargeRecordViewModel : BaseViewModel<RecordEvent, RecordState>(){

    override fun handleUiEvent(event: RecordEvent) {
        when (event) {
            is RecordEvent.GetRecordPhoneListEvent -> {
                getRecordPhoneListEvent()
            }
        }
    }

    private fun getRecordPhoneListEvent() {
        // Assigned inside onRequest and read in onComplete, so it stays null if the request fails
        // before returning.
        var record : AiQueryPhoneChargeRecord? = null
        launch(onRequest = {
            record = AgentRepository.getInstance()
                .getRechargePhoneNumRecord()
        }, onError = { _, clubError ->
            dispatchUiStateOut(RecordState.ShowTipState(clubError.errorMessage ?: ""))
        }, onComplete = {
            if(it && record != null) {
                dispatchUiStateOut(RecordState.PhoneRecordListBackState(record!!.data))
            } else {
                // Falls back to an empty list when the request failed or gave no record, so the UI
                // still receives a list state.
                dispatchUiStateOut(RecordState.PhoneRecordListBackState(emptyList()))
            }
        })
    }
}
