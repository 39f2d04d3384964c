/*
 * Sealed set of results the comparison screen can render: card lists, streamed text with a type,
 * loading and failure markers, and toasts. A when over it must cover all six cases.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.adapter.AiGoodCompareData
import com.lenovo.club.app.service.agent.model.AiConfigCompareCardResult

/**
 * @Description: 对比结果
 */
sealed class ConfigCompareState {
    data class ShowConfigConvertCard(val displayList: List<AiGoodCompareData>) : ConfigCompareState()
    data class ShowConfigCompareCard(val data: AiConfigCompareCardResult, val displayList: List<AiGoodCompareData>) : ConfigCompareState()
    data class ShowSseData(val data: String, val type: Int) : ConfigCompareState()
    data object CardDataLoadFailed : ConfigCompareState()
    /**
     * isError defaults to false, so a Loading built with two arguments reports no error.
     */
    data class Loading(val isLoading: Boolean, val type: Int, val isError: Boolean = false) : ConfigCompareState()
    data class ToastMsg(val msg: String, val isExit: Boolean = false) : ConfigCompareState()
}
