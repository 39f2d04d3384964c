/*
 * Sealed set of the four requests the comparison view model can receive, so a when over them must
 * cover each.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class ConfigCompareEvent {
    /**
     * isNeedCombine is a var, so it can be changed after the event is built.
     */
    data class RequestDataConvert(var isNeedCombine: Boolean, val isNeedHideConfig: Boolean) : ConfigCompareEvent()
    data class RequestAiSuggestData(val goodsList: String) : ConfigCompareEvent()
    data class RequestCompareSseData(val goodsList: String) : ConfigCompareEvent()
    data class RequestCompareCardData(val goodsList: String) : ConfigCompareEvent()
}
