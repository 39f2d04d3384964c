/*
 * Routes each GoodsState emitted by a flow to the matching handler on the GoodsDetailFragment it
 * was built with. The fragment collects one state stream, and this class decides which view
 * update, page navigation, toast or dialog follows. The collector holds no state of its own. Every
 * branch reads only the emitted value and calls into the fragment, its mHandleDataControl,
 * UIHelper or GoodsDetailDialogManager. States that match no branch fall into the empty else and
 * are dropped.
 */
package com.lenovo.club.app.page.goods

import android.os.Bundle
import android.view.ViewGroup
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.activityRoot
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

internal class GoodsDetailStateCollector(private val goodsDetail: GoodsDetailFragment) :
    FlowCollector<GoodsState> {
    override suspend fun emit(value: GoodsState) {
        // Most branches pass the value's fields straight through. ShowContrastDetail puts
        // mallItems in a Bundle under KEY_PRODUCTS after casting them to Serializable, and that
        // cast throws if the list is not serializable.
        when (value) {
            is GoodsState.GoodsRecommendData -> goodsDetail.layoutAdjustRecommendView(value.goodsRecommendResult)

            is GoodsState.GoodsDetailDescData -> goodsDetail.layoutAdjustDescView(value.goodsDetailDescResult)

            is GoodsState.GoodsAdData -> goodsDetail.layoutAdjustDescAdView(
                value.goodsAdResult,
                value.top
            )

            is GoodsState.OnPicPreviewChanged -> {
                // Only a preview change of type 1 moves the banner index. Any other type is
                // ignored.
                if (value.type == 1) {
                    goodsDetail.mHandleDataControl.layoutBannerIndexChange(value.index)
                }
            }

            is GoodsState.ShowContrastDetail -> UIHelper.showSingleModeBack(
                goodsDetail.context, SimpleBackPage.MALL_COMPARE,
                Bundle().apply { putSerializable("KEY_PRODUCTS", value.mallItems as Serializable) }
            )

            is GoodsState.ChangeDeliveryAddressState -> goodsDetail.addressChangeDeliver(
                value.consignee,
                value.deliveryType,
                value.selectedStore,
                value.consigneeType
            )

            is GoodsState.CustomServiceState -> goodsDetail.asyncCustomServiceData(
                value.customInfo,
                value.isCancel,
                value.cancelType
            )

            is GoodsState.AddressDeliverData -> goodsDetail.asyncAddressData(value.addressDeliverResult)

            is GoodsState.BigLayerOpenCustomState -> {
                // The custom page opens from the callback, so it runs only if
                // checkHourlyReachOrOMO calls it back.
                goodsDetail.checkHourlyReachOrOMO(false, "私定") {
                    goodsDetail.openCustomPage(value.type)
                }
            }

            is GoodsState.Subscribe -> if (!value.hasBigLayerDisplay) {
                // The toast shows only when no big layer is displayed. A null resultMsg gives an
                // empty toast.
                goodsDetail.toast(
                    value.subscribeResult.resultMsg ?: ""
                )
            }

            is GoodsState.AddFavorite -> goodsDetail.asyncFavoriteView(value.favoriteResult)

            is GoodsState.DelFavorite -> goodsDetail.asyncFavoriteView(value.favoriteResult)

            is GoodsState.SyncChooseData -> goodsDetail.asyncUIAdjustViewByBigLayer(value.change)

            is GoodsState.InstallmentSelectedState -> goodsDetail.handleInstallment(
                value.payType,
                value.item,
                value.divideText
            )

            is GoodsState.SyncButtonAPIDataParams -> if (value.buy.isRiskControl) {
                // Risk-controlled buttons go to checkRisk with only the button type. model and
                // snStr are used directly only on the else path. CheckRiskResult, handled below,
                // carries type, model and snStr to handleRiskButton.
                goodsDetail.checkRisk(value.buy.type)
            } else {
                goodsDetail.asyncButtonGoodsData(value.buy.type, value.model, value.snStr)
            }

            is GoodsState.RefreshGoodsPriceState -> goodsDetail.refreshPriceObjectAndAdjustView(
                value.result
            )

            is GoodsState.RefreshMsgCountState -> goodsDetail.refreshMsgCount(
                value.cancel,
                value.msgCount
            )

            is GoodsState.AddToCartState -> goodsDetail.handleAddShopCart(value)

            is GoodsState.BuyGoodsState -> goodsDetail.handleBuyResult(value)

            is GoodsState.ShowLivingEntryState -> GoodsDetailDialogManager.getInstance(goodsDetail.activity)
                ?.showLivingEntryView(goodsDetail.activity?.activityRoot() as ViewGroup?,value.show, value.data)

            is GoodsState.GoodsNormalError -> goodsDetail.toast(value.clubError.errorMessage ?: "")

            is GoodsState.GoodsDetailError -> goodsDetail.doSwipeRefreshLoadedState()

            is GoodsState.ClickOpGoodsState -> goodsDetail.handleSelectOpGoods(value.gift)

            is GoodsState.CheckRiskResult -> goodsDetail.handleRiskButton(
                value.data,
                value.type,
                value.model,
                value.snStr
            )
            is GoodsState.LoadProductSummaryAndAssistantAds -> {
                goodsDetail.loadProductSummaryAndAssistantAds(value.data,value.puUrl,value.linkUrl,value.aiAssistant,value.assistantDialogAd)
            }
            else -> {}
        }
    }
}
