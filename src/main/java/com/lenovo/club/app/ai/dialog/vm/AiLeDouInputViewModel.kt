/*
 * Turns dialog input into a self-order modify request and reports the outcome as UI states. Each
 * event builds a string map and adds checkBestCoupon "2", plus the dialog id and goods code from
 * the public fields. It then calls AgentRepository selfOrderModify inside launch. Loading(true)
 * goes out first and Loading(false) in onComplete, server replies become ModifyResult and errors
 * become ShowToast. Set mDialogId and mGoodsCode before sending events.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiLeDouInputViewModel : BaseViewModel<AiLeDouEvent, AiLeDouState>() {

    /**
     * Sent as goodsCode, which commitModify leaves out when empty but processInput always sends,
     * even as an empty string.
     */
    var mGoodsCode: String = ""
    var mDialogId: String = ""
    override fun handleUiEvent(event: AiLeDouEvent) {
        when (event) {
            is AiLeDouEvent.CommitLeDouInput -> {
                processInput(event.leDouCount, true)
            }

            is AiLeDouEvent.CommitRedPocketInput -> {
                processInput(event.fee, false)
            }

            is AiLeDouEvent.CommitModify -> {
                commitModify(event.map)
            }

        }
    }

    private fun commitModify(map:Map<String, String>) {
        dispatchUiStateOut(AiLeDouState.Loading(true))
        val params = mutableMapOf<String, String>()
        params.putAll(map)
        // These puts come after putAll, so they overwrite any caller entries with the same keys.
        params["checkBestCoupon"] = "2"
        params["dialogId"] = mDialogId
        if(mGoodsCode.isNotEmpty()) {
            params["goodsCode"] = mGoodsCode
        }
        launch(onRequest = {
            val mr = AgentRepository.instance.selfOrderModify(params)
            if (mr.isSuccess) {
                val pr = mr.data.preOrderInfo
                // A blank server message falls back to a fixed success text, and preOrderInfo is
                // passed on in the state.
                dispatchUiStateOut(AiLeDouState.ModifyResult(true, mr.rm.ifEmpty { "操作成功" }, pr))
            } else {
                dispatchUiStateOut(AiLeDouState.ModifyResult(false, mr.rm.ifEmpty { "操作失败" }, null))
            }
        }, onError = { throwable, clubError ->
            dispatchUiStateOut(AiLeDouState.ShowToast(clubError.errorMessage))
        }, onComplete = {
            dispatchUiStateOut(AiLeDouState.Loading(false))
        })
    }

    /**
     * isLeDow picks the key, so (5, true) sends happyBeanNum="5" and (5, false) sends
     * timeLimitedRedPocket="5".
     */
    private fun processInput(num: Int, isLeDow: Boolean) {
        dispatchUiStateOut(AiLeDouState.Loading(true))
        val params = mutableMapOf<String, String>()
        if (isLeDow) {
            params["happyBeanNum"] = num.toString()
        } else {
            params["timeLimitedRedPocket"] = num.toString()
        }
        params["checkBestCoupon"] = "2"
        params["dialogId"] = mDialogId
        params["goodsCode"] = mGoodsCode
        launch(onRequest = {
            val mr = AgentRepository.instance.selfOrderModify(params)
            if (mr.isSuccess) {
                val pr = mr.data.preOrderInfo
                dispatchUiStateOut(AiLeDouState.ModifyResult(true, mr.rm.ifEmpty { "操作成功" }, pr))
            } else {
                dispatchUiStateOut(AiLeDouState.ModifyResult(false, mr.rm.ifEmpty { "操作失败" }, null))
            }
        }, onError = { throwable, clubError ->
            dispatchUiStateOut(AiLeDouState.ShowToast(clubError.errorMessage))
        }, onComplete = {
            dispatchUiStateOut(AiLeDouState.Loading(false))
        })
    }

}
