/*
 * Fetches the single price for a goods code, lecoo code and location, and pushes a price-refresh
 * state to the UI once the response carries a result.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

suspend fun GoodsDetailViewModel.refreshGoodsPrice(gCode: String,
                                                   lecooCode: String,
                                                   longitude: String,
                                                   latitude: String,
                                                   isCheckLecoo: Boolean,
                                                   isSelectedNotSupportLecco: Boolean){
    GoodsDetailRepository.getInstance().getSinglePrice(gCode, lecooCode, longitude, latitude,isCheckLecoo, isSelectedNotSupportLecco).let {response ->
        response.result?.let {
            dispatchUiStateOut(GoodsState.RefreshGoodsPriceState(it.convertData()))
        }
    }
}
