/*
 * Closed set of address-screen states: a list to show, a save outcome, an error, a toast, or a
 * loading flag.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiChooseAddressDialog
import com.lenovo.club.app.service.ClubError

sealed class AiAddressState {

    /**
     * The list is mutable, so a holder of this state can change its contents after it is emitted.
     */
    data class DisplayAddressList(val addressList: MutableList<AiChooseAddressDialog.AddressData>) : AiAddressState()

    data class AddressChangeState(val isAdd: Boolean, val isSuc: Boolean) : AiAddressState()

    data class NormalError(val clubError: ClubError) : AiAddressState()

    data class ShowToast(val msg: String,val exit:Boolean=false) : AiAddressState()

    /**
     * Only isLoading is required; isError and bgAlpha default to false.
     */
    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false,val bgAlpha:Boolean=false) : AiAddressState()

}
