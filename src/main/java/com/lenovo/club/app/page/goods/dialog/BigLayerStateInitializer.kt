/*
 * Shows the big config layer, loads its data from cache or network, then dispatches a
 * service-introduce event for the current code.
 */
package com.lenovo.club.app.page.goods.dialog

import com.lenovo.club.app.page.goods.GoodsEvent

class BigLayerStateInitializer(private val dialog: GoodsConfigDialog) {
    suspend fun run() {
        dialog.detailViewModel.dispatchEventIn(
            GoodsEvent.BigLayerDisplayStateChange(
                true
            )
        )
        // The cached pair is reused only if its code equals currentCode; a null cache or a
        // different code triggers a request.
        if (dialog.detailViewModel.bigLayerConfigDataPair == null
            || dialog.detailViewModel.bigLayerConfigDataPair!!.first != dialog.currentCode
        ) {
            dialog.detailViewModel.dispatchEventIn(
                GoodsEvent.RequestConfigLayerData(
                    dialog.currentCode,
                    dialog.detailViewModel.bigLayerSpecType
                )
            )
        } else {
            // Cached data is processed here, then requestMissPartData(true) asks for the missing
            // parts.
            dialog.processRootRequestNetData(dialog.detailViewModel.bigLayerConfigDataPair!!.second)
            dialog.requestMissPartData(true)
        }



        // Runs after either branch.
        dialog.detailViewModel.dispatchEventIn(
            GoodsEvent.RequestOrShowServiceIntroduceEvent(
                false,
                dialog.currentCode
            )
        )
    }
}
