package com.lenovo.club.app.page.goods.dialog.discount

import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceDetail
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.util.valueOrEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Queries the subsidy for the dispatch address, then applies the result on the main thread
internal suspend fun loadSubsidizedByLbs(
    goodsCode: String,
    currentAddress: GoodsAddress,
    dialog: DiscountWithAiDialog,
    priceDetail: GDRADeliveryPriceDetail
) {
    // The query runs on whatever dispatcher the caller uses; missing dispatch city or province
    // numbers go through valueOrEmpty instead of passing null.
    var wrapper = GoodsDetailRepository.getInstance().querySubsidizedByLbs(goodsCode,
        valueOrEmpty(currentAddress.dispatchAddr?.cityNo),
        valueOrEmpty(currentAddress.dispatchAddr?.provinceNo)
    )
    // Only the handler is moved to Dispatchers.Main because it works on the dialog; the result is
    // handed over whether the query succeeded or not.
    withContext(Dispatchers.Main) {
        dialog.handleSubsidizedByLbsResult(wrapper, currentAddress, priceDetail)
    }
}
