/*
 * ViewModel for an enterprise info form: it maps each UI event to an AgentRepository call and
 * reports the outcome by dispatching an AiEnterpriseState. Every request runs through launch with
 * onRequest, and optionally onComplete and onError, callbacks. Submit and verify-code keep results
 * in local variables written in onRequest or onError and judged in onComplete. The product list is
 * cached in a field so InitData can republish it without a new request.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.model.AiEnterpriseProduct
import com.lenovo.club.app.service.agent.model.AiEnterpriseSubmitResponse
import com.lenovo.club.app.service.agent.model.AiEnterpriseVerifyCodeResponse
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageEnterpriseViewModel : BaseViewModel<AiEnterpriseEvent, AiEnterpriseState>() {

    /**
     * Holds the product list from the last fetch; it stays null until a fetch assigns it.
     */
    private var mProductList: List<AiEnterpriseProduct>? = null

    override fun handleUiEvent(event: AiEnterpriseEvent) {
        when {
            // InitData fetches only when the cache is null or empty, while
            // GetEnterpriseOptionProducts always fetches again.
            event == AiEnterpriseEvent.InitData -> {
                if (mProductList.isNullOrEmpty()) {
                    getEnterpriseOptionProducts()
                } else {
                    dispatchUiStateOut(AiEnterpriseState.EnterpriseOptionProductsState(mProductList!!))
                }
            }
            event == AiEnterpriseEvent.GetEnterpriseOptionProducts -> {
                getEnterpriseOptionProducts()
            }
            event is AiEnterpriseEvent.RequestVerifyCode -> {
                getVerifyCode(event.mobile)
            }

            event is AiEnterpriseEvent.SubmitDataEvent -> {
                submitEnterpriseData(event.map.toMutableMap())
            }

            event is AiEnterpriseEvent.QueryCompany ->{
                queryCompany(event.company, event.version)
            }
        }
    }

    /**
     * 查询企业
     */
    private fun queryCompany(company: String, version:Long = 0L){
        // The version is not sent with the request; it is only echoed back in the result state.
        launch(onRequest = {
            val res = AgentRepository.getInstance().queryCompany(company)
            dispatchUiStateOut(AiEnterpriseState.AIQueryCompanyResult(res, version))
        }, onError = { _, error ->
            dispatchUiStateOut(AiEnterpriseState.Toast(error))
        })
    }

    /**
     * 提交企业信息
     */
    private fun submitEnterpriseData(map: MutableMap<String, String>) {
        // Until the request sets them, the defaults stand: status -1, no result and an empty error
        // message.
        var result: AiEnterpriseSubmitResponse? = null
        var resStatus: Int = -1
        var erroMsg: String = ""
        launch(onRequest = {

            val mine = AgentRepository.getInstance().submitEnterpriseData(map)
            result = mine.res
            resStatus = mine.status
        }, onComplete = {
            val isSubmitSuccessful = when (resStatus) {
                // When status is 0, a code of -1 also counts as success; for any other status only
                // code 0 does. For example, status 0 with code -1 succeeds only if the Boolean
                // passed to onComplete is also true.
                0 -> result?.code == -1 || result?.code == 0
                else -> result?.code == 0
            }
            dispatchUiStateOut(
                AiEnterpriseState.SubmitResultState(
                    it && isSubmitSuccessful,
                    result?.message ?: erroMsg
                )
            )
        }, onError = { throwable, error ->
            erroMsg = error.errorMessage
        })
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCode(mobile: String) {
        // If no response is set, the code check fails and the message falls back to an empty
        // string.
        var result: AiEnterpriseVerifyCodeResponse? =null
        launch(onRequest = {
            result = AgentRepository.getInstance().getEnterpriseVerifyCode(mobile)
        }, onComplete = {
            dispatchUiStateOut(AiEnterpriseState.VerifyCodeState(
                it && (result?.code == 0),
                result?.message ?: ""))
        })
    }

    private fun getEnterpriseOptionProducts() {
        // A null repository result is cached as null, so the next InitData fetches again, while
        // the dispatched state gets an empty list.
        launch(onRequest = {
            mProductList = AgentRepository.getInstance().getEnterpriseProductOption()
            dispatchUiStateOut(AiEnterpriseState.EnterpriseOptionProductsState(mProductList ?: emptyList()))
        })
    }
}
