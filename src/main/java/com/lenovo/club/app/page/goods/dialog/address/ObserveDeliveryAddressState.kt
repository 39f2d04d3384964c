package com.lenovo.club.app.page.goods.dialog.address

import com.lenovo.club.app.page.goods.GoodsState

/**
 * Hands the detail page's states to the delivery address dialog until the collecting coroutine
 * ends; an address deleted on the hourly-delivery page reloads the address list.
 */
internal suspend fun observeDeliveryAddressState(dialog: DeliveryAddressDialog) {
    dialog.mViewModel.dispatchStateOut.collect {
        if (it is GoodsState.DeleteAddrOnXiaoshidaState) {
            dialog.handleDeleteAddressOnXiaoshida(it.success, it.resultData)
        }
    }
}
