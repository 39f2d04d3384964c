/*
 * Runs the risk check for a goods code and dispatches the raw response along with the caller's
 * type, goods model and serial string, unchanged.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

suspend fun GoodsDetailViewModel.riskVerify(code: String, type: Int, model: GoodsDetailResult, snStr: String){
   val response = GoodsDetailRepository.getInstance().riskVerify(code)
    dispatchUiStateOut(GoodsState.CheckRiskResult(response, type, model, snStr))
}
