/*
 * Loads the config-layer switch for a goods code and selected spec, then dispatches it tagged with
 * the caller's version.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

suspend fun GoodsDetailViewModel.requestConfigLayerSwitch(code: String,
                                                          selectSpec: String,
                                                          spectype: Int,
                                                          version: Long){
       val configSwitch = GoodsDetailRepository.getInstance().configLayerSwitch(code, selectSpec)
        // The spec type is stored before the state goes out, even when the result is null.
        bigLayerSpecType = spectype
        dispatchUiStateOut(GoodsState.GoodsConfigSwitch(configSwitch.result, version))
    }
