/*
 * Loads the stores where a coupon can be used, from the session, coupon, position and a permission
 * flag, and publishes the store list or an error as UI state. Thrown errors and nonzero reply
 * codes both end in NormalError.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageCouponBarcodeViewModel : BaseViewModel<AiCouponBarcodeEvent, AiCouponBarcodeState>() {
    override fun handleUiEvent(event: AiCouponBarcodeEvent) {
        when (event) {
            is AiCouponBarcodeEvent.GetStoreList -> {
                getAddressList(
                    event.sessionId, event.couponId, event.longitude, event.latitude, event.getPositionPermission
                )
            }
        }
    }

    private fun getAddressList(
        sessionId: String,
        couponId: String,
        longitude: Double,
        latitude: Double,
        getPositionPermission: String
    ) {
        launch(onRequest = {
            val store = AgentRepository.getInstance().availableShops(
                sessionId,
                couponId,
                longitude,
                latitude,
                getPositionPermission
            )
            if (store.code != 0) {
                val error = ClubError.buildClubError(store.code.toString(), store.msg)
                dispatchUiStateOut(AiCouponBarcodeState.NormalError(error))
                // Returning here stops the block before store.data is read, so a failed reply
                // never produces a store list.
                return@launch
            }
            val addressList = store.data.mallList
            dispatchUiStateOut(AiCouponBarcodeState.DisplayStoreList(addressList))
        }, onError = { _, error ->
            dispatchUiStateOut(AiCouponBarcodeState.NormalError(error))
        })
    }

}
