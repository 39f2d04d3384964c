/*
 * Closed set of address requests: load the list, or save one Consignee as new or edited.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.mall.model.Consignee

sealed class AiAddressEvent {
    data class GetAddressList(
        val defaultSelectAddressId: String?,
        val isEditMode:Boolean = true
    ): AiAddressEvent()

    data class CommitAddress(val consignee:Consignee,val isAdd:Boolean) :AiAddressEvent()
}
