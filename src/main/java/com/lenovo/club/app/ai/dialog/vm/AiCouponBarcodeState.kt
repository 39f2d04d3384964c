/*
 * Describes the states a coupon store list can show: a loading flag, a failure carrying a
 * ClubError, or the loaded stores.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.CouponStoreInfo

sealed class AiCouponBarcodeState {
    /**
     * isError and bgAlpha default to false, so LoadingState(true) is a plain loading state.
     */
    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false, val bgAlpha: Boolean = false) : AiCouponBarcodeState()

    data class NormalError(val clubError: ClubError) : AiCouponBarcodeState()

    data class DisplayStoreList(val storeList: List<CouponStoreInfo>) : AiCouponBarcodeState()
}
