/*
 * Places a direct purchase from a button's buy data. On a non-null response, it publishes the
 * response, buy data, goods detail and monitor code to the UI.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.holder.helper.ButtonGoodsData
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

/**
 * 直接购买
 */
suspend fun GoodsDetailViewModel.directBuy(
    buyInfo: ButtonGoodsData,
    reqDataStr: String,
    goodsDetail: GoodsDetailResult
) {
    // The findLecooCode() result is sent only when hourly reach is selected, otherwise null. A
    // missing monitor code is sent as an empty string.
    val buyResponse = GoodsDetailRepository.getInstance().directBuy(
        buyInfo.buttonType.toString(),
        buyInfo.icount, buyInfo.itemtype, buyInfo.servicecode, buyInfo.gcodes, buyInfo.sn,
        buyInfo.opgcode, buyInfo.personalization, buyInfo.biz, buyInfo.salesCouponId,
        buyInfo.wapUrl, buyInfo.defaultPayment, monitorCode ?: "",
        reqDataStr, buyInfo.ledouNumber, buyInfo.kCode,
        buyInfo.consigneeId,
        if (isSelectedHourlyReach()) findLecooCode() else null,
        buyInfo.code,
        buyInfo.omoVid,
        buyInfo.omoType,
        buyInfo.omoItemId,
        buyInfo.consigneeId
    )
    // A null response ends the call without any UI state.
    buyResponse ?: return
    dispatchUiStateOut(
        GoodsState.BuyGoodsState(
            buyResponse,
            buyInfo,
            goodsDetail,
            monitorCode ?: ""
        )
    )
}
