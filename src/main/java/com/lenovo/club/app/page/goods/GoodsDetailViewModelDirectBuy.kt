/*
 * Places a direct-buy request from one button's goods data and, when the repository returns a
 * result, publishes it to the view model as a buy state. Every request field except the coupon
 * ids, the C2C encryption data, the monitor code and the store code comes from ButtonGoodsData,
 * with buttonType sent as a string.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.holder.helper.ButtonGoodsData
import com.lenovo.club.app.service.goods.model.BuyResult
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

internal class GoodsDetailViewModelDirectBuy(
        private val data: ButtonGoodsData, private val viewModel: GoodsDetailViewModel,
        private val c2cEncryptionData: String,
        private val model: GoodsDetailResult
) {
    suspend operator fun invoke() {
        // lecooStoreCode is only set when hourly reach is selected; otherwise null is sent.
        val result: BuyResult? = GoodsDetailRepository.instance.directBuy(buttonType = data.buttonType.toString(),
                icount = data.icount, itemtype = data.itemtype, servicecode = data.servicecode, gcodes = data.gcodes,
                sn = data.sn, opgcode = data.opgcode, personalization = data.personalization, biz = data.biz,
                salesCouponId = data.salesCouponId, wapUrl = data.wapUrl, defaultPayment = data.defaultPayment,
                monitorCode = viewModel.monitorCode ?: "", c2cEncryptionData = c2cEncryptionData,
                ledouNumber = data.ledouNumber, kCode = data.kCode, consigneeId = data.consigneeId,
                couponids = "", lecooStoreCode = if (viewModel.isSelectedHourlyReach()) viewModel.findLecooCode() else null, code = data.code)
        // A null BuyResult dispatches no buy state.
        result ?: return
        // Besides the result, the state carries the button data, the goods detail model and the
        // monitor code, with a null monitor code sent as empty.
        viewModel.dispatchUiStateOut(GoodsState.BuyGoodsState(result, data, model, viewModel.monitorCode ?: ""))
    }
}
