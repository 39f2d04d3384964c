/*
 * Resolves coordinates to a location, stores it on the view model, and uses it as the delivery
 * address when no address is chosen yet.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

/**
 * 根据经纬度获取所在的x区x街道
 * @param lati 纬度
 * @param longt 经度
 */
suspend fun GoodsDetailViewModel.getLbsLocation(lati: String, longt: String) {
    val lbs = GoodsDetailRepository.getInstance().getLbsLocation(lati, longt)
    lbsLocation = lbs
    val addrModule = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
    // A missing address module, dispatch address or id, or an empty id, all count as no chosen
    // address.
    if (addrModule?.dispatchAddr?.id.isNullOrEmpty()) {
        dispatchEventIn(GoodsEvent.ChangeDeliveryAddressEvent(lbs.convertToConsignee()))
    }
}
