/*
 * Extends GoodsDetailViewModel to send a reservation subscription through the repository and
 * publish the result together with the view model's bigLayerHasDisplay flag.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

/**
 * 预约订阅
 */
suspend fun GoodsDetailViewModel.subscribeAndDispatch(
    productCode: String,
    productName: String,
    phone: String,
    smsCode: String,
    lenovoAccount: String,
    activityType: Int,
    linkAddress: String
) {
    val result = GoodsDetailRepository.getInstance().subscribe(
        productCode = productCode,
        productName = productName,
        phone = phone,
        smsCode = smsCode,
        lenovoAccount = lenovoAccount,
        activityType = activityType,
        linkAddress = linkAddress,
        monitorCode = monitorCode ?: ""
    )
    // A null monitorCode is sent as an empty string above; a failure leaves no state dispatched.
    dispatchUiStateOut(GoodsState.Subscribe(result, bigLayerHasDisplay))
}
