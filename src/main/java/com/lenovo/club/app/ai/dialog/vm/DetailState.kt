/*
 * Sealed display states for the detail view: a loading flag with an optional error, or the list of
 * detail rows to show.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiOrderDetailDialog

/**
 * @Description: 页面状态，用作展示
 */
sealed class DetailState {
    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false) : DetailState()
    data class OrderDetailState(val displayDataList: List<AiOrderDetailDialog.DetailData>) : DetailState()
}
