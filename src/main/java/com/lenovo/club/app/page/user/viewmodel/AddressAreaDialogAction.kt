/*
 * Closed set of inputs for an address area dialog: four title clicks, four level selections each
 * carrying a code and a number, and an Inject carrying a Consignee.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.mall.model.Consignee

sealed class AddressAreaDialogAction {
    /**
     * Title clicks carry no data, so each is a singleton object compared by identity.
     */
    object ClickProvinceTitle : AddressAreaDialogAction()

    object ClickCityTitle : AddressAreaDialogAction()

    object ClickCountyTitle : AddressAreaDialogAction()

    object ClickTownshipTitle : AddressAreaDialogAction()

    /**
     * Selections are data classes, so two with equal code and number compare equal.
     */
    data class SelectProvince(val provinceCode: String, val provinceNo: String) :
        AddressAreaDialogAction()

    data class SelectCity(val cityCode: String, val cityNo: String) : AddressAreaDialogAction()

    data class SelectCounty(val countyCode: String, val countyNo: String) : AddressAreaDialogAction()

    data class SelectTownship(val townShipCode: String, val townShipNo: String) : AddressAreaDialogAction()

    data class Inject(val consignee: Consignee) : AddressAreaDialogAction()
}
