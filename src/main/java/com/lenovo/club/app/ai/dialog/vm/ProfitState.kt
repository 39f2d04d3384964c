/*
 * Sealed UI states for refresh, loading, coupon-claim results and toasts; a when over them can be
 * exhaustive.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class ProfitState {
    data class DataRefreshState(val isInit: Boolean) : ProfitState()
    /**
     * Both extra flags default to false, so callers may set only isLoading.
     */
    data class LoadingState(val isLoading: Boolean, val isLoadingAlpha: Boolean = false, val isError: Boolean = false) : ProfitState()

    /**
     * giftCode, unlike giftState, has no default and must always be passed.
     */
    data class ReceiveSingleCouponReceiveState(val suc: Boolean, val couponId: String, val couponName: String, val rightsType: Int, val giftState: String? = null, val giftCode: String?) : ProfitState()
    data class ReceiveSingleCouponReceiveState2(val suc: Boolean, val couponId: String, val couponName: String, val rightsType: Int) : ProfitState()
    data class ReceiveTypeCouponReceiveState(val suc: Boolean, val rightsType: Int) : ProfitState()

    data class ToastState(val message: String, val exit: Boolean) : ProfitState()
}
