/*
 * Turns address UI events into AddressRepository calls and pushes the results back as
 * AiAddressState values. handleUiEvent routes each event either to loading the address list or to
 * submitting one consignee, which is first flattened into a string map. Both paths dispatch a
 * loading state before the request and another in onComplete. The list path converts each address
 * into dialog row data and, when the list is not empty, makes sure at least one row is selected.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiChooseAddressDialog
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageAddressViewModel :BaseViewModel<AiAddressEvent, AiAddressState>() {

    /**
     * For CommitAddress the parameter map is built here, before commitAddress and its launch run.
     */
    override fun handleUiEvent(event: AiAddressEvent) {
        when(event) {
            is AiAddressEvent.GetAddressList -> getAddressList(event.defaultSelectAddressId, event.isEditMode)
            is AiAddressEvent.CommitAddress -> commitAddress(getConsigneeParams(event.consignee),event.isAdd)
        }
    }

    /**
     * 提交地址
     */
    private fun commitAddress(params:HashMap<String,String>,isAdd: Boolean) {
        // The third flag is true for commits and false for list loads.
        dispatchUiStateOut(AiAddressState.LoadingState(true,false,true))
        launch(
            onRequest = {
                if(isAdd) {
                    // The same map goes to add and update. It has an id entry only when
                    // consignee.id is not blank.
                    AddressRepository.getInstance().addAddressV3(params)
                } else {
                    AddressRepository.getInstance().updateAddressV3(params)
                }

                dispatchUiStateOut(AiAddressState.AddressChangeState(isAdd,true))
            },
            onError = { e ,error->
                dispatchUiStateOut(AiAddressState.ShowToast (error.errorMessage))
            },
            onComplete = { isSuccess ->
                dispatchUiStateOut(AiAddressState.LoadingState (false,false,true))
                if (isSuccess) {
                    // This toast is sent only when onComplete reports success, after loading is
                    // cleared. Failures get the error-message toast from onError instead.
                    dispatchUiStateOut(
                        AiAddressState.ShowToast(
                            if(isAdd)  "地址添加成功" else "地址修改成功",
                            true
                        ))
                }
            }
        )
    }

    /**
    *把 要提交的数据封装成 字典
     */
    private fun getConsigneeParams(consignee: Consignee) :HashMap<String,String>{
        // The type falls back to "SH" when empty, which is the same type that getAddressList
        // fetches.
        val map = hashMapOf(
            "shopId" to "1",
            "type" to if(consignee.type.isNotEmpty()) consignee.type else "SH",
            "name" to consignee.name,
            "mobile" to consignee.mobile,
            "provinceCode" to consignee.provinceCode,
            "provinceNo" to consignee.provinceNo,
            "cityCode" to consignee.cityCode,
            "cityNo" to consignee.cityNo,
            "countyCode" to  when(consignee.countyCode.isEmpty()) {
                // County values fall back to city values when empty. A consignee with countyCode
                // "" and cityCode "C1" is sent with countyCode "C1".
                true -> consignee.cityCode
                else -> consignee.countyCode
            },
            "countyNo" to when(consignee.countyNo.isEmpty()) {
                // countyNo is checked separately from countyCode, so if only one of them is empty,
                // the code and the number can come from different levels.
                true ->consignee.cityNo
                false -> consignee.countyNo
            },
            "townshipCode" to consignee.townshipCode,
            "townshipNo" to consignee.townshipNo,
            "address" to consignee.address,
            "isdefault" to consignee.isdefault.toString()
        )
        // Optional keys are left out when blank rather than sent as empty strings.
        if (consignee.id.isNotBlank()) {
            map["id"] = consignee.id
        }
        if (consignee.longitude.isNotBlank()) {
            map["longitude"] = consignee.longitude
        }
        if (consignee.latitude.isNotBlank()) {
            map["latitude"] = consignee.latitude
        }
        return map
    }

    /**
     * 获取地址列表
     */
    private fun getAddressList(defaultSelectAddressId: String?,isEdit:Boolean) {
        // The second flag is false here. onComplete sets it to !isSuccess, so a failed load ends
        // with it true.
        dispatchUiStateOut(AiAddressState.LoadingState(true,false,false))
        launch(
            onRequest = {
                val shopId = "1"
                val type = "SH"
                val t = AddressRepository.getInstance().getAddressListV3(
                    shopId, type, 1, 40)
                val r = t.addressInfo.address.map {
                    // Joins the four region codes with no separator. The result is also the prefix
                    // of chooseAddressContent.
                    val addressDesc = valueOrEmpty(it.provinceCode) +
                            valueOrEmpty(it.cityCode) +
                            valueOrEmpty(it.countyCode) +
                            valueOrEmpty(it.townshipCode)
                    // Each row keeps the original Consignee in oriData and carries the same edit
                    // flag.
                    AiChooseAddressDialog.AddressData().apply {
                        isEditData = isEdit
                        this.id = it.id
                        this.oriData = it
                        // A row is selected when its id equals the requested id.
                        this.isSelected = it.id == defaultSelectAddressId
                        // Only isdefault == 1 counts as default.
                        this.isDefault = (it.isdefault == 1)
                        this.addressContent = it.address
                        this.addressDesc = addressDesc
                        this.personName = it.name
                        this.personMobile = it.mobile
                        this.chooseAddressContent = addressDesc + it.address
                    }
                }
                val hasSelect = r.none { it.isSelected }
                if(hasSelect) {
                    //默认地址成选中
                    val defaultAddress = r.firstOrNull {
                        it.isDefault
                    }
                    // This branch runs only when no row matched the requested id. The first
                    // default row is selected, or the first row if none is default.
                    if (defaultAddress == null) {
                        // getOrNull leaves an empty list with nothing selected instead of
                        // throwing.
                        r.getOrNull(0)?.isSelected = true
                    } else {
                        defaultAddress.isSelected = true
                    }
                }
                dispatchUiStateOut(AiAddressState.DisplayAddressList(r.toMutableList()))
            },
            onComplete = { isSuccess ->
                dispatchUiStateOut(AiAddressState.LoadingState(false,!isSuccess,false))
            },
        )
    }

}
