/*
 * Actions for an address edit screen: request an area code, load the address details, delete the
 * address, or confirm it.
 */
package com.lenovo.club.app.page.user.viewmodel

sealed class AddressSettingEditFragmentAction {
    /**
     * Only version is required; each area level defaults to null, so a caller can pass just the
     * levels it has.
     */
    data class GetAreaCode(
        val version: Long,
        val province: String? = null,
        val city: String? = null,
        val county: String? = null,
        val township: String? = null
    ) :
        AddressSettingEditFragmentAction()

    object GetAddressDetail : AddressSettingEditFragmentAction()

    object DeleteAddress : AddressSettingEditFragmentAction()

    data class ConfirmAddress(val immediatelyTrigger: Boolean = false) :
        AddressSettingEditFragmentAction()
}
