/*
 * States an address area dialog can show: loading, a list of BoroughInfo with an Int type and a
 * code, an error text, or closing.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.mall.model.BoroughInfo

sealed class AddressAreaDialogState {

    object Loading : AddressAreaDialogState()

    data class ShowList(val type: Int, val list: List<BoroughInfo>, val code: String) :
        AddressAreaDialogState()

    data class ShowError(val error: String) : AddressAreaDialogState()

    object CloseDialog : AddressAreaDialogState()
}
