/*
 * Checks stock for the chosen goods, quantity and shop. When the repository returns a result, it
 * stamps the result with the requested quantity and the caller's version, then dispatches it to
 * the UI. When the repository returns null, nothing is dispatched.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.util.valueOrEmpty

suspend fun GoodsDetailViewModel.stockCheck(faId: String,
                                            gcode: String,
                                            isIndependentStock: Boolean?,
                                            buyNum: Int,
                                            productGroupCode: String,
                                            shopId: String,
                                            terminal: Int,
                                            salesType: Int,
                                            version: Long,){
        // The lecoo code is only sent when hourly reach delivery is selected
        val lecooCode = if (isSelectedHourlyReach()) findLecooCode().valueOrEmpty() else ""
        GoodsDetailRepository.getInstance().stockCheck(faId, gcode, isIndependentStock, buyNum, productGroupCode, shopId, terminal, salesType, lecooCode)
            ?.apply {
                // The result carries back the quantity it was checked for. For example, a check
                // with buyNum 2 yields a result whose checkNum is 2.
                this.checkNum = buyNum
                // The caller's version is set inside the same block before dispatch, so a call
                // with version 3 leaves checkNumVersion at 3.
                checkNumVersion = version
                dispatchUiStateOut(GoodsState.StockCheckResult(this))
            }
    }
