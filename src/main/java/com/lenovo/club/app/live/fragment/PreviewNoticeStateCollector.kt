/*
 * Routes each LiveState from the view model's liveState flow to the matching PreviewNoticeFragment
 * method. Price success and failure both go to setProductData, the failure with null data and the
 * error flag set; any state not listed is ignored.
 */
package com.lenovo.club.app.live.fragment

import com.lenovo.club.app.live.LiveState
import kotlinx.coroutines.flow.FlowCollector

internal class PreviewNoticeStateCollector(private val fragment: PreviewNoticeFragment): FlowCollector<LiveState> {
    override suspend fun emit(value: LiveState) {
        when(value){
            is LiveState.OnProductPriceQuerySuc -> {
                fragment.setProductData(value.data)
            }
            is LiveState.OnQueryPriceFailed ->{
                fragment.setProductData(null,true)
            }
            is LiveState.SubscribeResult ->{
                fragment.processSubResult(value)
            }
            is LiveState.RoomInfoObjRefreshState ->{
                fragment.initOrRefreshPreviewItemView()
            }
            else -> {}
        }
    }

}
