/*
 * Turns each GoodsState emitted by the view model into a call on the GoodsDetailActivity it holds
 * or on that activity's dialog manager. The activity creates one for each collection run in
 * initData, so the calls run in the collecting coroutine. States not listed in the when are
 * ignored.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.dialog.SelectInstallmentDialog
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.flow.FlowCollector

internal class GoodsStateCollector(private val goodsActivity: GoodsDetailActivity) :
    FlowCollector<GoodsState> {

    override suspend fun emit(value: GoodsState) {
        // Data and error states go to analysisData and toast. Login data goes only to an existing
        // native fragment, and is dropped if that fragment was never created.
        when (value) {
            is GoodsState.GoodsDetailData -> goodsActivity.analysisData(value)
            is GoodsState.GoodsDetailLoginData ->
                goodsActivity.goodsDetailFragment?.layoutViewWithLogin(value.goodsDetailResult)
            is GoodsState.GoodsDetailError -> goodsActivity.toast(value.clubError)
            is GoodsState.ChangeDeliveryAddressState -> {
                //关闭选区域的页面对话框
                GoodsDetailDialogManager.getInstance(goodsActivity)?.hideDeliveryAddressDialog()
            }
            is GoodsState.ShowPopAdDialogState -> {
                // The goods code comes from the view model at the time of emission, not from the
                // state itself.
                GoodsDetailDialogManager.getInstance(goodsActivity)?.showDetailPopAdDialog(
                    goodsActivity.mViewModel.goodsCode,
                    value.data
                )
            }
            is GoodsState.ShowRulesDialogState -> {
                GoodsDetailDialogManager.getInstance(goodsActivity)?.showRuleDialog(
                    value.type,
                    goodsActivity.mViewModel.goodsRules,
                    goodsActivity.mViewModel.goodsCode
                )
            }
            is GoodsState.ShowSelectInstallmentDialogState -> {
                // Null text fields become empty strings, and a null detail becomes an empty list,
                // before the dialog gets them.
                GoodsDetailDialogManager.getInstance(goodsActivity)?.showSelectInstallmentDialog(
                    SelectInstallmentDialog.InstallmentTitleData(
                        value.data.labelLayer.valueOrEmpty(),
                        value.data.currencySymbol.valueOrEmpty(),
                        value.data.price.valueOrEmpty(),
                        value.data.interest.valueOrEmpty()
                    ),
                    value.data.desc.valueOrEmpty(),
                    value.data.detail.orEmpty(),
                    value.gCode
                )
            }
            is GoodsState.OpenLivingRoomState -> {
                goodsActivity.openLivingRoom(
                    value.roomId, value.roomUrl, value.info, value.type
                )
            }
            is GoodsState.RefreshWapUrlTips-> {
                // Only changes the page's debug tip text. The fragment shown is left as it is.
                goodsActivity.setPageDebugTipText("Wap--${value.url}")
            }
            else -> {}
        }
    }
}
