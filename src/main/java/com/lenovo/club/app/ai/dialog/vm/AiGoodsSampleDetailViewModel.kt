/*
 * Turns the dialog's events into repository requests and sends the results back as GSampleState
 * values through dispatchUiStateOut. Each handler follows the same order: it emits a loading
 * state, runs the request in launch's onRequest block, then clears loading in onComplete. The
 * three fetch handlers also raise isError when the completion flag is false. The class keeps no
 * fields, so every request takes its inputs from the event or from AppContext.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.dialog.AiCouponListDialog
import com.lenovo.club.app.ai.dialog.AiGoodsSampleDetailDialog
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.goods.model.DiscountCouponData
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiGoodsSampleDetailViewModel : BaseViewModel<GSampleEvent, GSampleState>() {
    /**
     * Each of the four event types maps to exactly one private handler.
     */
    override fun handleUiEvent(event: GSampleEvent) {
        when (event) {
            is GSampleEvent.GetCouponList -> {
                // The event's faId is passed as the handler's skuId argument.
                getCouponList(event.categoryCode,event.faId,event.goodsCode)
            }
            is GSampleEvent.GetGoodsDetail -> {
                getDetailPics(event.goodsCode)
            }

            is GSampleEvent.GetFaid -> {
                getFaid(event.goodsCode)
            }

            is GSampleEvent.SureModify -> {
                sureModify(event)
            }
        }
    }

    private fun sureModify(event: GSampleEvent.SureModify) {
        // Only the modify request asks for a dimmed background while loading.
        dispatchUiStateOut(GSampleState.LoadingState(true, bgAlpha = true))
        launch(onRequest = {
            val response = AgentRepository.getInstance().selfOrderModify(event.map)
            val success = response.isSuccess
            if (success) {
                val preOrderInfo = response.data.preOrderInfo
                // The server message rm wins, and the default text is used only when rm is empty.
                // The preOrderInfo is forwarded only on success.
                dispatchUiStateOut(GSampleState.ModifyResult(true,if (response.rm.isEmpty()) "操作成功" else response.rm,preOrderInfo))
            } else {
                // A failure carries null order info. The closing loading state of this handler
                // sets no error flag, so the outcome travels only through ModifyResult.
                dispatchUiStateOut(GSampleState.ModifyResult(false,if (response.rm.isEmpty()) "操作失败" else response.rm,null))
            }
        }, onComplete = {
            dispatchUiStateOut(GSampleState.LoadingState(false))
        })
    }

    private fun getFaid(goodsCode: String) {
        dispatchUiStateOut(GSampleState.LoadingState(true))
        launch(onRequest = {
            val repository = AgentRepository.getInstance();
            val skuFidMap = repository.getFaId(goodsCode)
            val fid =
                skuFidMap[goodsCode]
            fid?.let {
                // FaidData is sent only when the returned map has an entry for goodsCode. If the
                // key is missing, the caller sees just loading on and then off.
                dispatchUiStateOut(GSampleState.FaidData(it.fabaseinfoesID))
            }
        }, onComplete = { suc ->
            dispatchUiStateOut(GSampleState.LoadingState(false, isError = !suc))
        })
    }

    private fun getDetailPics(goodsCode: String) {
        dispatchUiStateOut(GSampleState.LoadingState(true))
        launch(onRequest = {
            val repository = AgentRepository.getInstance()
            val detail = repository.getSampleGoodsDetail(goodsCode)
            val list = ArrayList<AiGoodsSampleDetailDialog.ImageItemData>()
            detail.detail.forEach {
                // The list flattens every picture string of every detail entry in order. For
                // example, entries with 3, 0 and 2 pictures give a list of 5, and entries with an
                // empty p add nothing.
                if (it.p.isNotEmpty()) {
                    for (s in it.p) {
                        val data = AiGoodsSampleDetailDialog.ImageItemData()
                        data.src = s
                        list.add(data)
                    }
                }
            }
            dispatchUiStateOut(GSampleState.GoodsPicDetail(list))
        }, onComplete = { suc ->
            dispatchUiStateOut(GSampleState.LoadingState(false, isError = !suc))
        })
    }

    private fun getCouponList(categoryCode: String, skuId: String, skuCode: String) {
        dispatchUiStateOut(GSampleState.LoadingState(true))
        // 登录账号,未登录时为空字符串
        val account = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
        launch(onRequest = {
            val response = GoodsDetailRepository.getInstance().getCouponList(
                categoryCode,
                skuId,
                skuCode,
                account
            )
            val couponList =
                (response as InnerResponseWrapper<DiscountCouponData?>).t?.salesCouponTemplateWithHasCouponList
                    ?.map {
                        // Every entry maps to one CouponData, so a null entry still yields an item
                        // whose fields are all null.
                        AiCouponListDialog.CouponData().apply {
                            id = it?.salesCouponInfo?.id
                            name = it?.salesCouponInfo?.name
                            description = it?.salesCouponInfo?.description
                            type = it?.salesCouponInfo?.type
                            validityTime = it?.salesCouponInfo?.validityTime
                            title = it?.salesCouponInfo?.title
                            condition = it?.salesCouponInfo?.condition
                        }
                    }
            dispatchUiStateOut(GSampleState.CouponListData(couponList ?: emptyList()))
        }, onComplete = { suc ->
            dispatchUiStateOut(GSampleState.LoadingState(false, isError = !suc))
        })
    }
}
