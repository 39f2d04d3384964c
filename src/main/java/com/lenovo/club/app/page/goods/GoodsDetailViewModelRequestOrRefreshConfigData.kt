/*
 * Loads config data for a goods code and spec type and caches it on the view model as a code and
 * data pair. A request from the big layer also records the spec type and dispatches the data. Any
 * other request only updates the cache, and emits no state.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

suspend fun GoodsDetailViewModel.requestOrRefreshConfigData(code: String,
                                                            spectype: Int,
                                                            lecooCode: String,
                                                            isRequestFromBigLayer: Boolean){
       val response = GoodsDetailRepository.getInstance().goodsConfigDataLoad(code, spectype, lecooCode)
        if (isRequestFromBigLayer){
            // The response is converted once here, and the same value is cached and dispatched.
            val result =
                response.res.convertData()
            bigLayerConfigDataPair = Pair(code, result)
            bigLayerSpecType = spectype
            dispatchUiStateOut(GoodsState.GoodsConfigLayerData(result, spectype, code))
        }else{
            // Only cache the config data while the big layer is not being shown
            if (!bigLayerHasDisplay){
                bigLayerConfigDataPair = Pair(code, response.res.convertData())
            }
        }
    }
