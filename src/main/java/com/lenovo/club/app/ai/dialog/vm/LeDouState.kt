/*
 * Lists the sealed states a LeDou screen can receive: goods lists, SPU data, loading progress and
 * toasts.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.adapter.AiGoodsLeDouBuyAdapter
import com.lenovo.club.app.service.agent.model.AiGoodsSpuData

sealed class LeDouState {
    data class GoodsListLeDouDataState(
        val list: List<AiGoodsLeDouBuyAdapter.GoodsListItemData>,
        val isNewData: Boolean
    ): LeDouState()

    data class SpuState(val spuData: AiGoodsSpuData): LeDouState()
    /**
     * `isError` defaults to false, so `LoadingState(false)` reports a plain finish.
     */
    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false): LeDouState()
    /**
     * `exit` has no default, unlike `ShowToast` in GSampleState, so every ToastState must state
     * it.
     */
    data class ToastState(val message: String, val exit: Boolean): LeDouState()
}
