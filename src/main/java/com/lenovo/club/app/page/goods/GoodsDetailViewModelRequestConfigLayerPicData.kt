/*
 * Loads the config-layer picture switch for a goods code and dispatches it with the caller's data
 * version, even when the result is null.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

suspend fun GoodsDetailViewModel.requestConfigLayerPicData(gCode: String,
                                                           dataVersion: Long){
        val configPicSwitch = GoodsDetailRepository.getInstance().configLayerPicSwitch(gCode)
        dispatchUiStateOut(GoodsState.GoodsConfigPicSwitch(configPicSwitch.result, dataVersion))
    }
