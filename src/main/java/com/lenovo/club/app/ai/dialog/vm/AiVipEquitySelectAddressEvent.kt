/*
 * Sole address-selection request: load the list, with an optional preselected id.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiVipEquitySelectAddressEvent {

    data class GetAddressList(val defaultSelectAddressId: String?) : AiVipEquitySelectAddressEvent()
}
