/*
 * Turns a PreOrderInfo into an OrderPriceDetailDisplayData for the price detail and coupon
 * dialogs, and publishes it as PriceState. A GetPriceDetail event fetches the order through
 * AgentRepository using mDialogId, so that field must be set before the event is sent. A
 * ModifyDataChange event runs processModify on data the caller already holds. Both paths emit
 * TotalDataState; the fetch also brackets the request with ShowLoading and emits ShowToast on
 * error. processModify fills a fresh display object from the order's bottom prices, statistics,
 * bean and red pocket info, visibility flags and coupon list, and works out which coupon ids are
 * selected.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiCouponListDialog
import com.lenovo.club.app.ai.dialog.AiPriceDetailDialog
import com.lenovo.club.app.service.agent.model.PreOrderInfo
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiFixPriceDetailViewModel : BaseViewModel<PriceEvent, PriceState>() {

    var mGoodsCode: String = ""
    var mDialogId: String = ""

    override fun handleUiEvent(event: PriceEvent) {
        when (event) {
            is PriceEvent.GetPriceDetail -> {
                // Uses the stored mDialogId rather than anything carried by the event, so an empty
                // id is passed through unchanged.
                getPriceDetail(mDialogId)
            }
            is PriceEvent.ModifyDataChange -> {
                val newData = processModify(event.data)
                dispatchUiStateOut(PriceState.TotalDataState(newData))
            }
        }
    }

    private fun getPriceDetail(dialogId: String) {
        // Loading is shown before the request starts, and onComplete hides it after success or
        // error, passing on the negation of the flag it receives.
        dispatchUiStateOut(PriceState.ShowLoading(true))
        launch(onRequest = {
            val orderDetailBean = AgentRepository.getInstance().getInfo(dialogId)
            val newData = processModify(orderDetailBean.preOrderInfo)
            dispatchUiStateOut(PriceState.TotalDataState(newData))
        }, onError = { _, clubError ->
            dispatchUiStateOut(PriceState.ShowToast(clubError.errorMessage))

        }, onComplete = {
            dispatchUiStateOut(PriceState.ShowLoading(false, it.not()))
        })
    }

    /**
     * Builds a new display object on every call and reads no view-model fields, so either event
     * path can call it.
     */
    fun processModify(
        orderDetailBean: PreOrderInfo
    ): OrderPriceDetailDisplayData {
        val baseDisplayData = OrderPriceDetailDisplayData()
        baseDisplayData.apply {
            // Each bottom field is set only when every nested object on the way is non-null;
            // otherwise it keeps the default of OrderPriceDetailDisplayData.
            orderDetailBean.attachment?.BOTTOM_PRICE?.savePrice?.let { savePrice ->
                bottomSave =
                    "节省了：${savePrice.currency_symbol.valueOrEmpty()}${savePrice.showAmount.valueOrEmpty()}"
            }

            orderDetailBean.attachment?.BOTTOM_PRICE?.actuallyPay?.let { actuallyPay ->
                bottomActuallyPay =
                    "${actuallyPay.currency_symbol.valueOrEmpty()}${actuallyPay.showAmount.valueOrEmpty()}"
            }

            orderDetailBean.leBeanApiVo?.let { lebeanInfo ->
                totalLeBean = lebeanInfo.totalLeBean
                leBeanProportion = lebeanInfo.proportion
                maxUserLeBean = lebeanInfo.bestUsableLeBean
            }

            // showAmount must be an integer string: "12.5" or "abc" throws NumberFormatException,
            // which is logged and counted as 0, and a missing value also gives 0.
            val leBeanDiscountValue = try {
                orderDetailBean.statistics?.leBeanDiscount?.showAmount?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                Logger.error(TAG, "leBeanDiscount parseInt error", e)
                0
            }
            // For example, proportion 100 and discount "5" give usedLeBean 500, stored as "500" in
            // currentLeBean; if leBeanApiVo is null, proportion keeps its default.
            usedLeBean = leBeanProportion * leBeanDiscountValue
            currentUseCheapLbMoney = leBeanDiscountValue
            currentLeBean = usedLeBean.toString()

            orderDetailBean.timeLimitedRedPocketApiVo?.let {
                totalCashCoupon = it.totalCashCoupon?.toString() ?: ""
                bestTimeLimitedRedPocket = it.bestNum ?: 0f
            }

            val rdPocketValue = try {
                orderDetailBean.statistics?.timeLimitedRedPocket?.showAmount?.toFloat() ?: 0f
            } catch (e: NumberFormatException) {
                Logger.error(TAG, "timeLimitedRedPocketDiscount parseFloat error", e)
                0f
            }
            // currentRedPocket keeps the raw text while currentUseCheapRdMoney holds the parsed
            // number, so an unparsable amount gives 0f here but keeps its original text below.
            currentUseCheapRdMoney = rdPocketValue
            currentRedPocket = orderDetailBean.statistics?.timeLimitedRedPocket?.showAmount ?: "0"

            val priceList = orderDetailBean.attachment?.BOTTOM_PRICE?.priceList
            // Each flag is true only when its field equals exactly 1, so a null discountsViewInfo
            // turns all three off.
            val ifChooseYhj: Boolean = orderDetailBean.discountsViewInfo?.showCoupon == 1
            val ifChooseLd: Boolean = orderDetailBean.discountsViewInfo?.showLeBean == 1
            val ifChooseHb: Boolean =
                orderDetailBean.discountsViewInfo?.showTimeLimitedRedPocket == 1

            showLeDou = ifChooseLd
            showCoupon = ifChooseYhj
            showRedPocket = ifChooseHb
            // list stays null when priceList is null. Rows whose desc is "乐豆", "优惠券" or "限时红包" are
            // kept only when the matching flag is on, and every other desc is always kept.
            list = priceList?.let {
                val tempList =
                    priceList.filter { (it.desc == "乐豆" && ifChooseLd) || (it.desc == "优惠券" && ifChooseYhj) || (it.desc == "限时红包" && ifChooseHb) || (it.desc != "乐豆" && it.desc != "优惠券" && it.desc != "限时红包") }
                tempList.map {
                    AiPriceDetailDialog.PriceItemData().apply {
                        // For example, desc "限时红包" gives type 2, and any desc not listed gives -1.
                        type = when (it.desc) {
                            "乐豆" -> 1
                            "限时红包" -> 2
                            "优惠券" -> 0
                            "其他优惠" -> 3
                            else -> -1
                        }
                        hint = it.greyPromptText ?: ""
                        content =
                            "${it.symbol.valueOrEmpty()}${it.currency_symbol.valueOrEmpty()}${it.showAmount.valueOrEmpty()}"
                        title = it.desc.valueOrEmpty()
                        oriData = it
                        supportJump = (it.leXiangPopType.isNullOrEmpty()).not()
                    }
                }
            }

            // 选中的优惠券
            var idList: List<String>? = null
            val couponIdList =
                orderDetailBean.couponListResultVo?.selectedCouponIds
            // When selectedCouponIds is present it decides the selection. Empty pieces from split,
            // such as those from "" or "a,,b", are dropped below.
            if (couponIdList != null) {
                idList = couponIdList.split(",")
            }
            val checkedIdList = mutableListOf<String>()
            idList?.let { temp ->
                temp.forEach {
                    if (it.isNotEmpty()) {
                        checkedIdList.add(it)
                    }
                }
            }

            var couponList: List<AiCouponListDialog.CouponData>? = null
            orderDetailBean.couponListResultVo?.let { source ->
                couponList = source.availableList?.map {
                    AiCouponListDialog.CouponData().apply {
                        id = it.id
                        name = it.name
                        type = it.salesCouponTemplate.salesCouponInfo?.type
                        condition = it.salesCouponTemplate.salesCouponInfo?.condition
                        templateType = it.salesCouponTemplate.templeteType
                        validityTime = it.salesCouponTemplate.salesCouponInfo?.validityTime
                        description = it.description
                        title = it.salesCouponTemplate.salesCouponInfo?.title
                        // With an id list from the server, a coupon is checked only if its id is
                        // in that list, and checkedIdList is not extended. Without that list,
                        // selectedState == 1 checks the coupon and appends its id.
                        if (idList != null) {
                            if (idList!!.contains(it.id)) {
                                isCheck = true
                            }
                        } else {
                            isCheck = it.selectedState == 1
                            if (isCheck) {
                                checkedIdList.add(it.id)
                            }
                        }
                    }
                }
            }
            realCheckedList = checkedIdList
            this.couponList = couponList
            // For example, checked ids a and b give "a,b", and no checked ids give an empty
            // string.
            selectedCouponIds = checkedIdList.joinToString(",")
        }
        return baseDisplayData
    }
}
