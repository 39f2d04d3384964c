/*
 * Loads the user's saved addresses and turns each one into AddressData for a selection dialog,
 * marking as selected the entry whose id matches the id carried by the GetAddressList event.
 * handleUiEvent passes that event to getAddressList. getAddressList emits a loading state, then
 * the converted list, then a closing loading state whose second flag is true only when the request
 * failed.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiChooseAddressDialog.AddressData
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageVipEquitySelectAddressViewModel :
    BaseViewModel<AiVipEquitySelectAddressEvent, AiVipEquitySelectAddressState>() {
    override fun handleUiEvent(event: AiVipEquitySelectAddressEvent) {
        when (event) {
            is AiVipEquitySelectAddressEvent.GetAddressList -> {
                getAddressList(event.defaultSelectAddressId)
            }
        }
    }

    private fun getAddressList(defaultSelectAddressId: String?) {
        // Dispatched before launch, so observers get a loading state before any list or failure
        // state arrives.
        dispatchUiStateOut(AiVipEquitySelectAddressState.LoadingState(true, false, false))
        launch(onRequest = {
            val addressInfo =
                AddressRepository.getInstance().getAddressListV3("1", "SH", 1, 40)
            val addressList = mutableListOf<AddressData>()
            addressInfo.addressInfo.address.forEach {
                // Codes are joined in province, city, county, township order with no separator, so
                // codes "11", "01", "02", "03" give "11010203".
                val fullAddressCode =
                    valueOrEmpty(it.provinceCode) + valueOrEmpty(it.cityCode) +
                            valueOrEmpty(it.countyCode) + valueOrEmpty(it.townshipCode)
                addressList.add(
                    AddressData().also { data ->
                        data.isEditData = false
                        data.id = it.id
                        data.oriData = it
                        // An entry starts selected only when its id equals the requested id; this
                        // is separate from isDefault, which comes from isdefault == 1.
                        data.isSelected = it.id == defaultSelectAddressId
                        data.isDefault = it.isdefault == 1

                        data.addressContent = it.address
                        data.addressDesc = fullAddressCode
                        data.personName = it.name
                        data.personMobile = it.mobile
                        // Holds the joined code string followed by the street address, so
                        // "11010203" and an address A give "11010203A".
                        data.chooseAddressContent = ("$fullAddressCode${it.address}")
                    }
                )
            }
            dispatchUiStateOut(
                AiVipEquitySelectAddressState.DisplayAddressList(addressList)
            )
        }, onComplete = { isSuccess ->
            dispatchUiStateOut(AiVipEquitySelectAddressState.LoadingState(true, !isSuccess, false))
        })
    }
}
