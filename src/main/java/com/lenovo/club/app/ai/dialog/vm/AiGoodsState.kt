/*
 * A closed set of view states, so a `when` over AiGoodsState can cover every case: loading or
 * error, SPU data, a goods list for either adapter's item type, or a toast message.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.adapter.AiGoodsListAdapter
import com.lenovo.club.app.ai.adapter.AiGoodsListAdapter2
import com.lenovo.club.app.service.agent.model.AiGoodsSpuData

sealed class AiGoodsState {

    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false) : AiGoodsState()

    data class SpuState(val spuData: AiGoodsSpuData) : AiGoodsState()

    data class GoodsListDataState(
        val list: List<AiGoodsListAdapter.GoodsListItemData>,
        val isNewData: Boolean
    ) : AiGoodsState()

    /**
     * Same shape as GoodsListDataState, but its items are typed for AiGoodsListAdapter2.
     */
    data class GoodsListDataState2(
        val list: List<AiGoodsListAdapter2.GoodsListItemData>,
        val isNewData: Boolean
    ) : AiGoodsState()

    data class ToastState(val message: String, val exit: Boolean) : AiGoodsState()
}
