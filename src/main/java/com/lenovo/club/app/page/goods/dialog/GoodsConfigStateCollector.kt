/*
 * Receives each state the shared view model emits while the dialog is at least CREATED and applies
 * it to that dialog. Layer data and spec switches update its code, data and rows. Status,
 * installment and missing-part states refresh the rows, the header and the bottom panel, while
 * button results navigate, open manager dialogs or toast, and hide the loading overlay. It keeps
 * no state of its own and writes directly into the dialog's internal fields. A
 * GoodsConfigLayerData state leads, through requestMissPartData, to a later
 * BigLayerMissingPartGoodsInfo state that completes the header and panel; states not listed are
 * ignored.
 */
package com.lenovo.club.app.page.goods.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.GoodsState
import com.lenovo.club.app.page.goods.holder.helper.GoodsBigLayerDataHelper
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

class GoodsConfigStateCollector(private val fragment: GoodsConfigDialog) : FlowCollector<GoodsState> {

    override suspend fun emit(it: GoodsState) {
        when (it) {
            is GoodsState.GoodsConfigLayerData -> {//请求根Layer网络数据 主要用于判断系列
                // The code moves into oldCode only when it changes, so a repeated code keeps the
                // earlier oldCode.
                if (fragment.currentCode != it.code) {
                    fragment.oldCode = fragment.currentCode//更新当前code
                    fragment.currentCode = it.code
                }
                // The root data is processed before the missing part is requested with true, which
                // clears the header and panel until that part arrives.
                fragment.processRootRequestNetData(it.goodsDetailResult)
                // select&price
                fragment.requestMissPartData(true)
            }
            is GoodsState.GoodsConfigSwitch -> { //规格参数替换 - 主数据
                // Refreshes the rows for the changed spec, then checks whether the returned data
                // names another code and, if so, dispatches a SKU change.
                fragment.dataProcessHelper.processConfigSwitchRefreshData(
                    fragment.dialogBinding.ivMainList,
                    fragment.currentCode,
                    fragment.netModelData,
                    it.configChange,
                    it.dataVersion,
                    fragment.mDisplayList
                )
                //检查服务器返回的code
                fragment.checkCodeStateWhenRequestReturn()
            }
            is GoodsState.GoodsConfigPicSwitch -> {//规格参数替换 - 图片模式
                // Records picture mode in the view model, and later RequestConfigLayerData events
                // carry it; the refresh that follows matches the list-mode branch.
                fragment.detailViewModel.bigLayerSpecType = GoodsConfigDialog.SKU_CONFIG_PIC_MODE
                fragment.dataProcessHelper.processConfigSwitchRefreshData(
                    fragment.dialogBinding.ivMainList,
                    fragment.currentCode,
                    fragment.netModelData,
                    it.configChange,
                    it.dataVersion,
                    fragment.mDisplayList
                )
                //检查服务器返回的code
                fragment.checkCodeStateWhenRequestReturn()
            }
            is GoodsState.GoodsBigLayerStateChangeState -> { //状态更新
                // Row state is updated before the bottom panel is rebuilt, because the panel is
                // derived from netModelData.
                fragment.dataProcessHelper.processBigLayerStateChange(
                    fragment.rootAdapter,
                    fragment.netModelData,
                    fragment.mDisplayList,
                    it.stateChangeEvent,
                    fragment.currentCode
                )
                fragment.bindOrRefreshBottomPanel()
            }
            is GoodsState.InstallmentSelectedState -> {
                // Updates the installment rows for the chosen pay type, then rebuilds the panel so
                // that the buttons reflect the choice.
                fragment.dataProcessHelper.processDividerChange(
                    fragment.dialogBinding.ivMainList,
                    fragment.mDisplayList,
                    it.payType,
                    it.item
                )
                fragment.bindOrRefreshBottomPanel()
            }
            is GoodsState.BigLayerMissingPartGoodsInfo -> {
                //大弹层获取数据进行更新
                Logger.info(fragment.TAG, "receive MissingPart data")
                // The header comes first, then the stored goodsBuy, then row syncs for custom
                // choice, options, service, installment, quantity and packages. The bottom panel
                // is rebuilt last because it reads the stored goodsBuy.
                fragment.bindHeaderView(false, it.imgUrl, it.goodsPrice, it.select)
                //bottom panel
                fragment.oriBottomPanelDataInfo = it.goodsBuy
                //自定义重置
                fragment.dataProcessHelper.processCustomChooseState(
                    fragment.dialogBinding.ivMainList, fragment.mDisplayList, false, it.customCheck,
                    true,
                    false
                )
                //option
                fragment.dataProcessHelper.processOptionListCheck(fragment.rootAdapter, fragment.netModelData, it.optionList)
                //service
                fragment.dataProcessHelper.processChooseServiceItemState(fragment.dialogBinding.ivMainList, fragment.mDisplayList, it.serviceCheck)
                //installment
                fragment.dataProcessHelper.tryToRecoverDividerChooseState(fragment.currentCode, fragment.netModelData, it.dividerChooseData)
                //number
                fragment.dataProcessHelper.synDataFromDetailGoodsNumData(fragment.rootAdapter, fragment.netModelData, it.goodsNum)
                //lenovo package
                fragment.dataProcessHelper.synDataFromDetailGoodsGoodsPackItemData(fragment.rootAdapter, fragment.netModelData, fragment.mDisplayList, it.goodsPack, fragment.currentCode)
                //more button
                fragment.bindOrRefreshBottomPanel()
            }
            is GoodsState.ShowServiceIntroduce -> {
                // Puts the data into the bundle under KEY_SHOPCART_SERVICE as a Serializable, or
                // as null when it is null.
                UIHelper.showSimpleBack(
                    fragment.context, SimpleBackPage.MALL_SERVICE_DESCRIBE, Bundle().apply {
                        putSerializable("KEY_SHOPCART_SERVICE", it.data as Serializable?)
                    }
                )
            }
            is GoodsState.StockCheckResult -> {
                fragment.dataProcessHelper.processStockResult(
                    fragment.mDisplayList,
                    it,
                    fragment.detailViewModel,
                    fragment.dialogBinding.ivMainList,
                    fragment
                )
            }
            is GoodsState.CustomServiceState -> {
                // Cancel sends cancelType with null info. Otherwise ptside A, C, L and Z map to
                // keys 1 to 4, and any other side leaves the list empty.
                val customMapList = ArrayList<Pair<Int, CustomizeInfo?>>()
                if (it.isCancel) {
                    //不选,取消
                    customMapList.add(Pair(it.cancelType, null))
                } else {
                    when (it.customInfo.ptside) {
                        "A" -> customMapList.add(Pair(1, it.customInfo))
                        "C" -> customMapList.add(Pair(2, it.customInfo))
                        "L" -> customMapList.add(Pair(3, it.customInfo))
                        "Z" -> customMapList.add(Pair(4, it.customInfo))
                    }
                }
                // The last flag is true only for a real selection and false on cancel.
                fragment.dataProcessHelper.processCustomChooseState(
                    fragment.dialogBinding.ivMainList,
                    fragment.mDisplayList,
                    false,
                    customMapList,
                    false,
                    !it.isCancel
                )
            }
            is GoodsState.AddToCartState -> {
                // Only an explicit true counts as success; false or null shows the result message
                // and keeps the dialog open.
                if (it.addToCartResult.success == true) {
                    fragment.dataProcessHelper.processAddToCardEvent(fragment.netModelData, it.itemType)
                    fragment.dismiss()
                } else {
                    AppContext.showToast(fragment.dialogBinding.root, it.addToCartResult.resultMsg, Gravity.CENTER)
                }
                // Hidden after both outcomes.
                fragment.dialogBinding.rlLoading.visibility = View.GONE
            }
            is GoodsState.BuyGoodsState -> {
                // For code "0", resultCode "00" shows any message and then goes to settlement,
                // "01" or "02" only show the message, and any other value goes to settlement. "2",
                // "3" and "40051" open manager dialogs, and anything else shows the message or a
                // retry string.
                when (it.buyResult.code) {
                    "0" -> {
                        if (it.buyResult.data?.resultCode == "00") {
                            if (!it.buyResult.data?.resultMsg.isNullOrEmpty()) {
                                fragment.toast(it.buyResult.data?.resultMsg.valueOrEmpty())
                            }
                            GoodsBigLayerDataHelper.goToSettlementGoods(fragment.activity, it)
                        } else if (listOf("01", "02").contains(it.buyResult.data?.resultCode)) {
                            if (!it.buyResult.data?.resultMsg.isNullOrEmpty()) {
                                fragment.toast(it.buyResult.data?.resultMsg.valueOrEmpty())
                            }
                        } else {
                            GoodsBigLayerDataHelper.goToSettlementGoods(fragment.activity, it)
                        }
                    }
                    "2" -> {
                        GoodsDetailDialogManager.getInstance(fragment.activity)?.showDetailNotEnoughWarningDialog(
                            fragment.detailViewModel.goodsCode,
                            it.buyResult.message,
                            it.buyResult.url,
                            it.buyResult.richMessage
                        )
                    }
                    "3" -> {
                        GoodsDetailDialogManager.getInstance(fragment.activity)?.showEquityPointTipDialog(
                            it.buyResult.code ?: "",
                            it.buyResult.title,
                            it.buyResult.message,
                            it.buyResult.richMessage,
                            it
                        )
                    }
                    "40051" -> {
                        GoodsDetailDialogManager.getInstance(fragment.activity)?.showRealNameAuthenticationDialog(
                            fragment.detailViewModel.goodsCode,
                            it.buyResult.authenticationUrl
                        )
                    }
                    else -> {
                        if (!it.buyResult.message.isNullOrEmpty()) {
                            fragment.toast(it.buyResult.message)
                        } else {
                            fragment.toast(
                                fragment.resources.getString(R.string.tv_goods_detail_error_retry)
                            )
                        }
                    }
                }
                // The overlay hides 200 ms after handling, whichever branch ran.
                fragment.dialogBinding.root.postDelayed({
                    fragment.dialogBinding.rlLoading.visibility = View.GONE
                }, 200)
            }
            is GoodsState.GoodsButtonError -> {
                // Hides the overlay that the button click showed, then shows the error message.
                fragment.dialogBinding.rlLoading.visibility = View.GONE
                AppContext.showToast(fragment.view, it.clubError.errorMessage, Gravity.CENTER)
            }
            is GoodsState.CloseBigLayerState -> {
                fragment.dismiss()
            }
            is GoodsState.GoodsConfigError -> {
                AppContext.showToast(fragment.view, it.clubError.errorMessage, Gravity.CENTER)
            }
            is GoodsState.BigDialogRefreshCodeState -> {
                //大弹层界面 code 更新 & 自动更新相关Layer数据
                fragment.oldCode = fragment.currentCode
                // oldCode is set unconditionally, so the same code makes oldCode equal to
                // currentCode; fresh layer data is then requested in the current spec mode.
                fragment.currentCode = it.code
                fragment.detailViewModel.dispatchEventIn(
                    GoodsEvent.RequestConfigLayerData(fragment.currentCode, fragment.detailViewModel.bigLayerSpecType)
                )
            }
            is GoodsState.OnPicPreviewChanged -> {
                // A preview change updates the rows only in picture mode.
                if (it.type == GoodsConfigDialog.SKU_CONFIG_PIC_MODE) {
                    fragment.dataProcessHelper.processPicPreviewChanged(
                        fragment.dialogBinding.ivMainList,
                        fragment.mDisplayList,
                        it.index,
                        fragment.currentCode
                    )
                }
            }
            is GoodsState.Subscribe -> {
                // Shows the toast only while the layer is displayed, with empty text when the
                // message is null.
                if (it.hasBigLayerDisplay) {
                    //订阅结果提示
                    AppContext.showToast(fragment.view, it.subscribeResult.resultMsg ?: "", Gravity.CENTER)
                }
            }
            is GoodsState.HideBigLayerLoadingState -> {
                // Hides the overlay without touching any other view.
                fragment.dialogBinding.rlLoading.visibility = View.GONE
            }
            else -> {}
        }
    }


}
