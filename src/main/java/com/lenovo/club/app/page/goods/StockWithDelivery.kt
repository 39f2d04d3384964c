package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.AddressDeliverRequestParam
import com.lenovo.club.app.service.goods.model.AddressStoreResult
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.utils.Logger

suspend fun stockWithDelivery(
    vm: GoodsDetailViewModel,
    params: AddressDeliverRequestParam,
    consigneeType: Int?,
    consignee: Consignee?,
    selectedStore: AddressStoreResult.Store?
) {
    val addressDeliverResult =
        GoodsDetailRepository.getInstance().stockWithDelivery(params)
    Logger.debug(vm.tag, "deliveryType---> ${params.deliveryType}")
    // Consignee conversion runs only for delivery types 3 and 4; any other type goes straight to
    // publishing.
    if (params.deliveryType in listOf(3, 4)) {
        Logger.debug(
            vm.tag,
            "stockWithDelivery, deliveryType=${params.deliveryType}, consigneeType=${consigneeType}"
        )
        // A consigneeType of 1 uses the view model's own consignee lookup; null or any other value
        // uses the passed consignee, which may itself be null.
        if (consigneeType != null && consigneeType == 1) {
            addressDeliverResult.convertAsyncConsigneeData(vm.findConsignee())
        } else {
            addressDeliverResult.convertAsyncConsigneeData(consignee)
        }
    }
    // Publishing happens for every delivery type, after the consignee step when one ran, with the
    // same deliveryType, consigneeType and store passed into conversion.
    vm.dispatchUiStateOut(
        GoodsState.AddressDeliverData(
            addressDeliverResult.convertData(
                params.deliveryType,
                consigneeType,
                selectedStore
            )
        )
    )
}
