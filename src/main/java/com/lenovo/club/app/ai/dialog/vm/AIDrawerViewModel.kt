/*
 * Turns drawer UI events into repository requests and publishes each outcome as an AIQuestionState
 * through dispatchUiStateOut. Every request runs inside launch, and its onError handler dispatches
 * NormalError with the error. Question history is paged through one HistoryDataManager kept for
 * the view model's lifetime. That manager supplies the page arguments for each fetch and the
 * processed list sent to the UI.
 */
package com.lenovo.club.app.ai.dialog.vm

import android.text.TextUtils
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.agent.model.HistoryDataManager
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AIDrawerViewModel :
    BaseViewModel<AIQuestionEvent, AIQuestionState>() {

    /**
     * Keeps paging position and loaded history between questionHistory calls, so its state carries
     * across events.
     */
    val dataManager = HistoryDataManager()

    override fun handleUiEvent(event: AIQuestionEvent) {
        Logger.debug(TAG, "event = $event")
        when (event) {
            is AIQuestionEvent.AIDeleteEvent -> deleteHistory(event.ids, event.rma)
            is AIQuestionEvent.AIQuestionListEvent -> questionHistory(
                event.summary,
                event.firstPage
            )
            is AIQuestionEvent.AIUserInfoEvent -> userShow()
        }
    }

    private fun questionHistory(summary: String, firstPage: Boolean) {
        launch(onRequest = {
            if (firstPage) {
                // Resets the manager before pageNum() and nextPage() are read, so a first-page
                // request starts from fresh paging values.
                dataManager.clearAll()
            }
            val aiHistoryData = AgentRepository.instance.getAiHistoryList(
                summary,
                dataManager.pageNum(),
                dataManager.nextPage()
            )
            dataManager.initData(aiHistoryData!!.data)
            dispatchUiStateOut(AIQuestionState.AIQuestionData(dataManager.getProcessedData()))
        }, onError = { _, error ->
            dispatchUiStateOut(AIQuestionState.NormalError(error))
        })
    }

    private fun deleteHistory(ids: String, rma: Int) {
        // Dispatches the response message whether or not the delete succeeded; success is true
        // only when code equals 0.
        launch(onRequest = {
            val baseResponse = AgentRepository.instance.deleteHistory(ids, rma)
            dispatchUiStateOut(
                AIQuestionState.AIDeleteResult(
                    baseResponse.res.msg, baseResponse.code == 0
                )
            )
        }, onError = { _, error ->
            dispatchUiStateOut(AIQuestionState.NormalError(error))
        })
    }

    private fun userShow() {
        // With an empty uid, no request starts and no state is dispatched.
        val loginUid = AppContext.getInstance().getLoginUid()
        // Nothing to load while no user is logged in
        if (TextUtils.isEmpty(loginUid)) return
        launch(onRequest = {
            val aiUserInfo = AgentRepository.instance.userShow(loginUid, "0")
            dispatchUiStateOut(AIQuestionState.AIUserData(aiUserInfo!!))
        }, onError = { _, error ->
            dispatchUiStateOut(AIQuestionState.NormalError(error))
        })
    }
}
