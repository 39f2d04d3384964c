/*
 * Extends GoodsDetailViewModel to fetch stock and delivery data for the current goods at a
 * consignee's address, then publishes the converted result as an address-delivery UI state.
 * Besides its parameters, it reads goodsCode, terminal, monitorCode and additional detail from the
 * view model.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.mall.model.Consignee

/**
 * 获取库存和配送
 */
suspend fun GoodsDetailViewModel.loadStockWithDelivery(
    queryLecoo: Boolean,
    personalMake: Boolean,
    customPic: Boolean,
    stockActivityType: Int,
    num: Int,
    lecooCode: String?,
    latitude: String?,
    longitude: String?,
    consignee: Consignee,
    isCheckLecoo: Boolean,
    isSelectedNotSupportLecco: Boolean
) {
    // When additional detail is absent the request falls back to grayTest false, awaitingStock
    // true, salesType 0 and empty strings; a null lecooCode becomes an empty kcode. goodsCode must
    // be set beforehand, or the non-null assertion throws NullPointerException.
    val result = GoodsDetailRepository.getInstance().stockWithDelivery(
        queryLecoo = queryLecoo,
        personalMake = personalMake,
        customPic = customPic,
        grayTest = additional?.detail?.isUpgradeGoods ?: false,
        awaitingStock = additional?.detail?.isIndependentStock ?: true,
        bom = false,
        terminal = terminal,
        salesType = additional?.detail?.salesType ?: 0,
        fcpActivityType = stockActivityType,
        quantity = num,
        lcode = "",
        kcode = lecooCode ?: "",
        faId = additional?.detail?.faId ?: "",
        goodsCode = goodsCode!!,
        configuration = "",
        productGroupCode = additional?.detail?.productGroupCode ?: "",
        goodsInfoList = "",
        latitude = latitude ?: "",
        longitude = longitude ?: "",
        provinceCode = consignee.provinceCode,
        provinceNo = consignee.provinceNo,
        cityCode = consignee.cityCode,
        cityNo = consignee.cityNo,
        countyCode = consignee.countyCode,
        countyNo = consignee.countyNo,
        townshipCode = consignee.townshipCode,
        townshipNo = consignee.townshipNo,
        consigneeId = consignee.id,
        productPresaleCode = "1",
        monitorCode = monitorCode ?: "",
        isCheckLecoo = isCheckLecoo,
        isSelectedNotSupportLecco = isSelectedNotSupportLecco
    )
    // Runs only after the suspend call returns, so a thrown repository error dispatches no state.
    dispatchUiStateOut(GoodsState.AddressDeliverData(result.convertData()))
}
