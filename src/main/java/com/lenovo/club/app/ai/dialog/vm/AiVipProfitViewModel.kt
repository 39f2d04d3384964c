/*
 * Loads a member's rights coupons, splits them into goods, service and store groups for tabbed
 * display, and handles claiming a single coupon or a whole group. handleUiEvent routes each event
 * to a private method. Each such method runs its repository call through launch, which takes a
 * start, body and error lambda, and reports back by dispatching ProfitState values: LoadingState,
 * ToastState or a result state. Loaded data sits in the shared fields mDataMap, mSpuList and
 * mAllProfitCount. getAllProfitData clears and rebuilds them on every successful query, then
 * announces the change with DataRefreshState. Which groups appear depends on mOnlyType and
 * mDefaultType, so set those before sending RequestData.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.vm.ProfitEvent.ReceiveSingleCoupon
import com.lenovo.club.app.ai.dialog.vm.ProfitEvent.ReceiveSingleCoupon2
import com.lenovo.club.app.ai.dialog.vm.ProfitEvent.ReceiveTabAllCoupon
import com.lenovo.club.app.ai.dialog.vm.ProfitEvent.RequestData
import com.lenovo.club.app.ai.dialog.vm.ProfitState.DataRefreshState
import com.lenovo.club.app.ai.dialog.vm.ProfitState.LoadingState
import com.lenovo.club.app.ai.dialog.vm.ProfitState.ReceiveSingleCouponReceiveState
import com.lenovo.club.app.ai.dialog.vm.ProfitState.ReceiveSingleCouponReceiveState2
import com.lenovo.club.app.ai.dialog.vm.ProfitState.ReceiveTypeCouponReceiveState
import com.lenovo.club.app.ai.dialog.vm.ProfitState.ToastState
import com.lenovo.club.app.service.agent.model.CouponsRightsInfo
import com.lenovo.club.app.service.agent.model.RightsCoupon
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiVipProfitViewModel : BaseViewModel<ProfitEvent, ProfitState>() {
    /**
     * Sum of the list sizes of every group put into mDataMap by the latest load; it does not count
     * groups that were filtered out.
     */
    var mAllProfitCount: Int = 0
    /**
     * Here -1 means unset. When set, only the group with this type number is shown, even if it is
     * empty.
     */
    var mOnlyType: Int = -1
    /**
     * Here -1 means unset. Used only while mOnlyType is -1: this group is shown even if empty, and
     * the others only when they have items.
     */
    var mDefaultType: Int = -1

    // 商品权益/服务权益/门店权益
    val mDataMap: MutableMap<String, List<DataVipRights>> = LinkedHashMap()
    /**
     * The values match DataVipRights.TYPE_1..TYPE_3 for the same keys.
     */
    val mKeyTypeMap = mapOf(KEY_GOODS to 1, KEY_SERVICE to 2, KEY_STORE to 3)
    /**
     * Pairs of tab title and mDataMap key. They are added in the same order as the map entries, so
     * index i here names the i-th group.
     */
    val mSpuList = mutableListOf<Pair<String, String>>()

    /**
     * RequestData reloads everything; the other events claim coupons. An empty couponId is
     * rejected with a toast before any request is made.
     */
    override fun handleUiEvent(event: ProfitEvent) {
        // 处理事件
        Logger.debug(TAG, "event = $event")
        if (event is RequestData) {
            getAllProfitData(event.isInit)
        } else if (event is ReceiveTabAllCoupon) {
            // 对某个类型权益，点击全部领取
            receiveAllCoupon(event)
        } else if (event is ReceiveSingleCoupon) {
            // 对某个单个权益，点击领取
            if (event.couponId.isEmpty()) {
                dispatchUiStateOut(ToastState("数据异常", false))
                return
            }
            // couponId is passed as both the id and the name of the coupon.
            receiveCoupon(
                event.couponId,
                event.couponId,
                event.rightType,
                event.giftState,
                event.giftCode!!
            )
        } else if (event is ReceiveSingleCoupon2) {
            // 对某个单个权益，点击领取
            if (event.couponId.isEmpty()) {
                dispatchUiStateOut(ToastState("数据异常", false))
                return
            }
            receiveCoupon2(
                event.couponId,
                event.couponId,
                event.rightType,
            )
        }
    }

    /**
     * Claims every coupon of one group. On success it reloads the data instead of clearing the
     * loading state, because getAllProfitData dispatches its own LoadingState values.
     */
    private fun receiveAllCoupon(event: ReceiveTabAllCoupon) {
        launch({
            dispatchUiStateOut(LoadingState(true, true))
        }, {
            // Example: rightType 1 sends id "0" and rightType 2 sends "1". Any other type, such as
            // 3, ends with a toast and no request.
            val id = when (event.rightType) {
                1 -> "0"
                2 -> "1"
                else -> ""
            }
            if (id.isEmpty()) {
                dispatchUiStateOut(ToastState("数据异常", false))
                dispatchUiStateOut(LoadingState(false))
                return@launch
            }
            val resData = AgentRepository.getInstance().receiveRights(id)
            if (resData.success == true) {
                dispatchUiStateOut(ReceiveTypeCouponReceiveState(true, event.rightType))
                getAllProfitData(false)
                return@launch
            }
            dispatchUiStateOut(ToastState(resData.resultMsg ?: "领取失败", false))
            dispatchUiStateOut(LoadingState(false))
        }, { _, error ->
            dispatchUiStateOut(ToastState(error.errorMessage, false))
            dispatchUiStateOut(LoadingState(false))
        })
    }

    /**
     * Claims one coupon through couponReceive2. On success it dispatches the result state and then
     * a toast that falls back to "领取成功".
     */
    private fun receiveCoupon2(couponId: String, couponName: String, rightType: Int) {
        launch({
            dispatchUiStateOut(LoadingState(true, true))
        }, {
            val resData = AgentRepository.getInstance().couponReceive2(couponId)
            if (resData.success == true) {
                dispatchUiStateOut(
                    ReceiveSingleCouponReceiveState2(
                        true,
                        couponId,
                        couponName,
                        rightType
                    )
                )
                dispatchUiStateOut(ToastState(resData.resultMsg ?: "领取成功", false))
                return@launch
            }
            dispatchUiStateOut(ToastState(resData.resultMsg ?: "领取失败", false))
            dispatchUiStateOut(LoadingState(false))
        }, { _, error ->
            dispatchUiStateOut(ToastState(error.errorMessage, false))
            dispatchUiStateOut(LoadingState(false))
        })
    }

    /**
     * Claims one coupon through couponReceive and passes giftCode on to the result state for the
     * UI.
     */
    private fun receiveCoupon(
        couponId: String,
        couponName: String,
        rightType: Int,
        giftState: String? = null,
        giftCode: String
    ) {
        launch({
            dispatchUiStateOut(LoadingState(true, true))
        }, {

            val resData = AgentRepository.getInstance().couponReceive(couponId)
            // A claim counts as successful only when the payload exists and carries a non-empty
            // couponCode. success == true alone is not enough.
            if (resData.success == true && resData.t != null && !resData.t?.couponCode.isNullOrEmpty()) {
                val success = true
                // If state is null, Kotlin's toString on a nullable gives the text "null", not
                // null.
                val state = resData.t?.state.toString()
                dispatchUiStateOut(
                    ReceiveSingleCouponReceiveState(
                        success,
                        couponId,
                        couponName,
                        rightType,
                        state,
                        giftCode
                    )
                )
                return@launch
            }
            dispatchUiStateOut(ToastState(resData.resultMsg ?: "领取失败", false))
            dispatchUiStateOut(LoadingState(false))
        }, { _, error ->
            dispatchUiStateOut(ToastState(error.errorMessage, false))
            dispatchUiStateOut(LoadingState(false))
        })
    }

    /**
     * Queries all rights and rebuilds the three groups in a fixed order: goods, service, store.
     * The loading state's second flag is the inverse of init.
     */
    private fun getAllProfitData(init: Boolean) {
        launch({
            dispatchUiStateOut(LoadingState(true, !init))
        }, {
            val resData = AgentRepository.getInstance().queryRights()
            if (resData.success == true) {
                // The old data is dropped only once the query has succeeded, so a failed reload
                // keeps the previous lists.
                mDataMap.clear()
                mSpuList.clear()
                mAllProfitCount = 0
                resData.t?.apply {
                    // Null entries and entries with a null coupon are skipped. has == 1 marks the
                    // coupon as already held.
                    val l1 = goodsCoupon?.mapNotNull {
                        it?.coupon?.let { goods ->
                            DataVipRights(type = DataVipRights.TYPE_1).apply {
                                oriData = goods
                                oriDataHas = it?.has == 1
                            }
                        }
                    } ?: mutableListOf()
                    // A forced group (see shouldAddType) is added even when empty. Otherwise
                    // callAddType decides, and the group must have items.
                    if (shouldAddType(DataVipRights.TYPE_1)) {
                        mAllProfitCount += l1.size
                        mDataMap[KEY_GOODS] = l1
                        mSpuList.add("商品权益" to KEY_GOODS)
                    } else if (callAddType(DataVipRights.TYPE_1)) {
                        // 优化一下，只有内容有的，才显示出来
                        if (l1.isNotEmpty()) {
                            mAllProfitCount += l1.size
                            mDataMap[KEY_GOODS] = l1
                            mSpuList.add("商品权益" to KEY_GOODS)
                        }
                    }
                    val l2 = serviceCoupon?.mapNotNull {
                        it?.coupon?.let { service ->
                            DataVipRights(type = DataVipRights.TYPE_2).apply {
                                oriData = service
                                oriDataHas = it?.has == 1
                            }
                        }
                    } ?: mutableListOf()
                    if (shouldAddType(DataVipRights.TYPE_2)) {
                        mAllProfitCount += l2.size
                        mDataMap[KEY_SERVICE] = l2
                        mSpuList.add("服务权益" to KEY_SERVICE)
                    } else if (callAddType(DataVipRights.TYPE_2)) {
                        // 优化一下，只有内容有的，才显示出来
                        if (l2.isNotEmpty()) {
                            mAllProfitCount += l2.size
                            mDataMap[KEY_SERVICE] = l2
                            mSpuList.add("服务权益" to KEY_SERVICE)
                        }
                    }
                    // map is used here instead of mapNotNull, so a null element still produces an
                    // entry whose doorData is null.
                    val l3 = storeCoupon?.couponsInfo?.map {
                        DataVipRights(type = DataVipRights.TYPE_3).apply {
                            doorData = it
                            // True only when both giftCode and giftState are non-empty.
                            doorDataHas = !(it?.giftCode.isNullOrEmpty() || it?.giftState.isNullOrEmpty())
                        }
                    } ?: emptyList()
                    if (shouldAddType(DataVipRights.TYPE_3)) {
                        mAllProfitCount += l3.size
                        mDataMap[KEY_STORE] = l3
                        mSpuList.add("门店权益" to KEY_STORE)
                    } else if (callAddType(DataVipRights.TYPE_3)) {
                        // 优化一下，只有内容有的，才显示出来
                        if (l3.isNotEmpty()) {
                            mAllProfitCount += l3.size
                            mDataMap[KEY_STORE] = l3
                            mSpuList.add("门店权益" to KEY_STORE)
                        }
                    }
                }
                // This is sent even when the payload t is null. In that case the cleared map and
                // list stay empty.
                dispatchUiStateOut(DataRefreshState(init))
                dispatchUiStateOut(LoadingState(false))
                return@launch
            }
            // If the server reports failure, the error flag is set without a toast; thrown errors
            // below show a toast as well.
            dispatchUiStateOut(LoadingState(false, isError = true))
        }, { _, error ->
            dispatchUiStateOut(ToastState(error.errorMessage, false))
            dispatchUiStateOut(LoadingState(false, isError = true))
        })
    }

    /**
     * Both sides of the inner if compare with mOnlyType, so this returns true when mOnlyType is -1
     * or equals the type. It is only called after shouldAddType has returned false.
     */
    private fun callAddType(dataRightsType: Int): Boolean {
        return (mOnlyType == -1 && mDefaultType == -1) || mOnlyType == -1 || (if (mDefaultType == -1) dataRightsType == mOnlyType else dataRightsType == mOnlyType)
    }

    /**
     * mOnlyType takes priority over mDefaultType. Example: mOnlyType -1, mDefaultType 2, with
     * goods 3, service 0 and store 1 item(s). Goods is added through callAddType, service is
     * forced though empty, store is added, and mAllProfitCount becomes 4.
     */
    private fun shouldAddType(dataRightsType: Int): Boolean {
        if (mOnlyType != -1)
            return mOnlyType == dataRightsType
        if (mDefaultType != -1)
            return mDefaultType == dataRightsType
        return false
    }

    /**
     * Wraps one right. Types 1 and 2 fill oriData and oriDataHas; type 3 fills doorData and
     * doorDataHas, and the other pair stays at its default.
     */
    class DataVipRights(val type: Int) {
        companion object {
            // 商品权益
            const val TYPE_1 = 1

            // 服务权益
            const val TYPE_2 = 2

            // 门店权益
            const val TYPE_3 = 3
        }

        var oriData: RightsCoupon? = null
        var oriDataHas: Boolean = false
        var doorData: CouponsRightsInfo? = null
        var doorDataHas: Boolean = false
    }

    companion object {
        /**
         * The keys of mDataMap, which mSpuList refers to.
         */
        const val KEY_GOODS = "goodsCoupon"
        const val KEY_SERVICE = "serviceCoupon"
        const val KEY_STORE = "storeCoupon"
    }
}
