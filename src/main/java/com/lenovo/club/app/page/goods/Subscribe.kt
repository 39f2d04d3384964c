/*
 * Sends a subscription request built from the caller's values and the view model's monitorCode,
 * then publishes the result as Subscribe UI state.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

suspend fun subscribe(
    vm: GoodsDetailViewModel,
    productCode: String,
    productName: String,
    phone: String,
    smsCode: String,
    lenovoAccount: String,
    activityType: Int,
    linkAddress: String
) {
    // A null monitorCode is sent as an empty string.
    val subscribeData =
        GoodsDetailRepository.getInstance()
            .subscribe(
                productCode,
                productName,
                phone,
                smsCode,
                lenovoAccount,
                activityType,
                linkAddress,
                vm.monitorCode ?: ""
            )
    // bigLayerHasDisplay is read once the request returns, not before it starts.
    vm.dispatchUiStateOut(GoodsState.Subscribe(subscribeData, vm.bigLayerHasDisplay))
}
