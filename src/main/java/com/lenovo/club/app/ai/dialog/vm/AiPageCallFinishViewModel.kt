/*
 * Sends a call rating for one session and dialog to the repository and reports the response or the
 * error to the UI as an AiCallFinishState.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageCallFinishViewModel:BaseViewModel<AiCallFinishEvent,AiCallFinishState>() {

    override fun handleUiEvent(event: AiCallFinishEvent) {
        when(event){
            is AiCallFinishEvent.CallFeedback ->{
                feedback(event.sessionId,event.dialogId,event.rating)
            }
        }
    }

    /**
     * 打分
     */
    private fun feedback(sessionId:String,dialogId:String,rating:Int){
        // Both !! assertions throw inside onRequest if the repository returns null, and any
        // ClubError reaching onError is wrapped as NormalError.
        launch(
            onRequest = {
                val response = AgentRepository.getInstance().postFeedbackSubmit(sessionId = sessionId,dialogId = dialogId,rating = rating)!!
                dispatchUiStateOut(AiCallFinishState.AIFeedbackData(response!!))
            },
            onError = { _, error ->
                // 失败
                dispatchUiStateOut(AiCallFinishState.NormalError(error))
            }
        )
    }
}
