/*
 * Turns user-profile UI events into repository calls that run through the shared launch helper,
 * and reports each outcome as a UI state. Every request path ends either in its own result state
 * or in NormalError carrying the thrown exception. The view model keeps no data between calls, so
 * each event is handled independently.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.model.AiSimpleMsg
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageUserProfileViewModel : BaseViewModel<AiUserProfileEvent, AiUserProfileState>() {
    override fun handleUiEvent(event: AiUserProfileEvent) {
        when(event) {
            is AiUserProfileEvent.GetVerCode -> getVerCode(event.phone, event.jsonPCallback)
            is AiUserProfileEvent.SubmitUserProfile -> submitUserProfile(event.map)
            is AiUserProfileEvent.QueryCompany -> queryCompany(event.company)
        }
    }

    /**
     * The phone number and jsonPCallback go to sendReserveSmsCode unchanged, and the repository
     * result is wrapped as-is in AIVerCodeResult.
     */
    private fun getVerCode(phone: String, jsonPCallback: String) {
        launch(
            onRequest = {
                val result = AgentRepository.getInstance().sendReserveSmsCode(phone, jsonPCallback)
                dispatchUiStateOut(AiUserProfileState.AIVerCodeResult(result))
            },
            onError = { _, e ->
                dispatchUiStateOut(AiUserProfileState.NormalError(e))
            }
        )
    }

    private fun submitUserProfile(map: Map<String, String>) {
        // Copying into a new mutable map leaves the caller's map untouched; the two source keys
        // set next overwrite any values the caller supplied for them.
        val newMap = mutableMapOf<String, String>()
        newMap.putAll(map)
        newMap["sourceBiz"] = ""
        newMap["sourceSite"] = ""
        // Success is derived only from code == 0, so for example code 1 yields false while the
        // response message is still passed along for display.
        launch(
            onRequest = {
                val result = AgentRepository.getInstance().submitReserve(newMap)
                dispatchUiStateOut(
                    AiUserProfileState.AISubmitResult(
                        result.res.msg,
                        result.code == 0
                    )
                )
            },
            onError = { _, e ->
                dispatchUiStateOut(AiUserProfileState.NormalError(e))
            }
        )
    }

    /**
     * The company text is passed straight to the repository, and its result is wrapped unchanged
     * in AIQueryCompanyResult.
     */
    private fun queryCompany(company: String) {
        launch(
            onRequest = {
                val result = AgentRepository.getInstance().queryCompany(company)
                dispatchUiStateOut(AiUserProfileState.AIQueryCompanyResult(result))
            },
            onError = { _, e ->
                dispatchUiStateOut(AiUserProfileState.NormalError(e))
            }
        )
    }
}
