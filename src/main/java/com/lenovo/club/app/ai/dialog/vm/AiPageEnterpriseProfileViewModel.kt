/*
 * Turns enterprise-profile UI events into AgentRepository calls and reports each outcome back as a
 * UI state. handleUiEvent routes each event to one private method. Each of those methods runs its
 * repository call through launch, dispatches a result state from onRequest, and dispatches an
 * error state from onError. The class keeps no fields of its own.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

/**
 * 页面业务范畴视图模型
 */
class AiPageEnterpriseProfileViewModel : BaseViewModel<AiEnterpriseProfileEvent,AiEnterpriseProfileState>() {

    override fun handleUiEvent(event: AiEnterpriseProfileEvent) {
        // Each branch only forwards the event's data. No request is made here directly.
        when (event) {
            is AiEnterpriseProfileEvent.SubmitEnterpriseProfile ->{
                submitEnterpriseProfile(event.map)
            }

            is AiEnterpriseProfileEvent.EnterpriseName ->{
                enterpriseName()
            }

            is AiEnterpriseProfileEvent.EnterpriseOptions ->{
                enterpriseOptions()
            }

            is AiEnterpriseProfileEvent.QueryCompany ->{
                queryCompany(event.company)
            }

        }
    }

    /**
     * 提交企业智能定制信息
     * @param map Map<String, String>
     */
    private fun submitEnterpriseProfile(map: Map<String, String>){
            // Success is judged only by code == 0, and msg is passed on either way: code 1 gives
            // AISubmitResult(msg, false). A thrown error becomes NormalError instead.
            launch(onRequest = {
                val result = AgentRepository.getInstance().enterpriseProfileSubmit(map)
                dispatchUiStateOut(AiEnterpriseProfileState.AISubmitResult(result.msg,result.code == 0))
            }, onError = { _, e ->
                dispatchUiStateOut(AiEnterpriseProfileState.NormalError(e))
            })
    }

    /**
     * 获取枚举集合
     */
    private fun enterpriseOptions(){
        // A failure here dispatches ViewError rather than NormalError, the same as enterpriseName
        // does.
        launch(onRequest = {
            val result = AgentRepository.getInstance().enterpriseOptions()
            dispatchUiStateOut(AiEnterpriseProfileState.AIEnterpriseOptions(result))
        }, onError = { _, e ->
            dispatchUiStateOut(AiEnterpriseProfileState.ViewError(e))
        })
    }

    /**
     * 获取企业名称
     */
    private fun enterpriseName() {
        launch(onRequest = {
            val result = AgentRepository.getInstance().enterpriseName()
            dispatchUiStateOut(AiEnterpriseProfileState.AIEnterpriseName(result))
        }, onError = { _, e ->
            dispatchUiStateOut(AiEnterpriseProfileState.ViewError(e))
        })
    }

    /**
     * 根据企业名称查询企业信息
     */
    private fun queryCompany(company: String){
        // The company string is sent unchanged, with no check for an empty value. A failure
        // dispatches NormalError, the same as for submission.
        launch(onRequest = {
            val result = AgentRepository.getInstance().queryCompany(company)
            dispatchUiStateOut(AiEnterpriseProfileState.AIQueryCompanyResult(result))

        }, onError = { _, e ->
            dispatchUiStateOut(AiEnterpriseProfileState.NormalError(e))
        })
    }

}
