/*
 * Drives an address add/edit screen by turning UI actions into repository calls and reporting
 * every outcome as a state object through dispatchUiStateOut. A confirm runs validation, then an
 * optional isXiaoShiDa coverage check, and then an add or an update. The result codes are 0 for
 * add, 1 for delete, 2 for update, and 3 and 4 for coverage refusals. The caller sets the public
 * fields and fills consignee before sending actions. Those fields are shared by the confirm path,
 * the delete path and the detail path, and a successful add writes the new id back into them.
 */
package com.lenovo.club.app.page.user.viewmodel

import androidx.lifecycle.viewModelScope
import com.lenovo.club.app.R
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.mall.MallSettlementAddressCheckService
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.mall.beans.SettlementAddressCheckResult
import kotlinx.coroutines.Job

class AddressSettingEditFragmentViewModel :
    BaseViewModel<AddressSettingEditFragmentAction, AddressSettingEditFragmentState>() {
    companion object {
        /**
         * Sent as shopId with every add, update, delete and detail request.
         */
        const val shopId = "1"
        /**
         * Mode string for the coverage check: the create value when action is 0, the change value
         * otherwise.
         */
        private const val KEY_CHECK_CREATE = "create"
        private const val KEY_CHECK_CHANGE = "change"
    }

    //Add 0, edit 1
    var action = 0
    /**
     * Used only by delete, by detail and by the isXiaoShiDa check. Add and update send
     * consignee.type instead, so the two can differ.
     */
    var type = "SH"
    /**
     * Key for delete and detail requests. A successful add overwrites it with the new record's id.
     */
    var consigneeId = ""
    /**
     * Must be non-empty for the coverage check to run, and is sent with that check.
     */
    var lecooCode = ""
    var goodsNum = ""
    var lbsAddr = ""
    var lbsRegion = ""
    var lbsCode = ""
    /**
     * This class only clears the flag. If it is still true when an add succeeds, a special tip is
     * shown instead of the normal success tip.
     */
    var hasDelete = false
    /**
     * When action is not 0, this flag decides whether an edit goes through the coverage check.
     */
    var isSelected = false
    var isXiaoShiDa = false // 此地址编辑场景是否属于小时达
    var detailAddressStr = ""

    /**
     * The working copy that is validated, turned into request params and given its id after an
     * add.
     */
    var consignee = Consignee()
    var originalConsignee = Consignee()//地址未修改之前的对象

    /**
     * Routes each action to one private handler. GetAreaCode also passes along its version number.
     */
    override fun handleUiEvent(event: AddressSettingEditFragmentAction) {
        when (event) {
            is AddressSettingEditFragmentAction.GetAddressDetail -> getAddressDetail()
            is AddressSettingEditFragmentAction.ConfirmAddress -> confirmAddress(event.immediatelyTrigger)
            is AddressSettingEditFragmentAction.DeleteAddress -> deleteAddress()
            is AddressSettingEditFragmentAction.GetAreaCode -> {
                getAreaCode(
                    event.version, event.province,
                    event.city,
                    event.county,
                    event.township
                )
            }
        }
    }

    private fun getAreaCode(
        version: Long,
        province: String?,
        city: String?,
        county: String?,
        township: String?
    ) {
        // When all four names are empty, no request is made and no AreaCodeResult is emitted, so a
        // caller waiting on this version gets nothing.
        if (province.isNullOrEmpty() && city.isNullOrEmpty() && county.isNullOrEmpty() && township.isNullOrEmpty()) return
        // onStart is empty, so no Loading state is shown. Both the success and the error result
        // carry the same version, so a receiver can tell which request a result answers.
        launch(
            onStart = {},
            onRequest = {
                val code = AddressRepository.instance.getAreaCodeByName(
                    province.orEmpty(), city.orEmpty(),
                    (if (county.isNullOrEmpty()) city else county).orEmpty(),
                    township.orEmpty()
                )
                dispatchUiStateOut(
                    AddressSettingEditFragmentState.AreaCodeResult(
                        version,
                        code
                    )
                )
            },
            onError = { _, e ->
                dispatchUiStateOut(
                    AddressSettingEditFragmentState.AreaCodeResult(
                        version,
                        null,
                        e.errorMessage
                    )
                )
            }
        )
    }

    /**
     * True only when all three conditions hold. For example, isXiaoShiDa true with lecooCode ""
     * gives false.
     */
    private fun checkXiaoShiDaOrder() = isXiaoShiDa && lecooCode.isNotEmpty() && type == "SH"

    private fun confirmAddress(immediatelyTrigger: Boolean) {
        // An immediate trigger skips both validation and the coverage check and saves the current
        // consignee as it is.
        if (immediatelyTrigger) {
            innerTriggerAddOrUpdateAddress()
            return
        }
        // checkParams dispatches its own tip on failure, so this method just stops.
        if (!checkParams(consignee)) {
            return
        }
        val isXiaoShiDaOrder = checkXiaoShiDaOrder()
        Logger.debug(
            TAG,
            "confirmAddress, action=$action, consignee=$consignee, isXiaoShiDaOrder=$isXiaoShiDaOrder, isSelected=$isSelected"
        )
        // The coverage check runs for a new address, or for an edit of the selected address. For
        // example, action 1 with isSelected false goes straight to update.
        if (isXiaoShiDaOrder && (action == 0 || isSelected)) {
            checkAddressSupportXiaoShiDa()
        } else {
            innerTriggerAddOrUpdateAddress()
        }
    }

    private fun checkAddressSupportXiaoShiDa() {
        // The check uses consignee.townshipNo, not townshipCode.
        val param = MallSettlementAddressCheckService().buildRequestParams(
            lecooCode, consignee.townshipNo,
            goodsNum, if (action == 0) KEY_CHECK_CREATE else KEY_CHECK_CHANGE
        )
        param.executeNetForCoroutine(
            viewModelScope,
            object : ActionCallbackListner<SettlementAddressCheckResult> {
                override fun onSuccess(data: SettlementAddressCheckResult?, requestTag: Int) {
                    // Cleared before the result is read, so this also happens when data is null.
                    hasDelete = false
                    // With null data, nothing is dispatched and nothing is saved.
                    data?.let {
                        when {
                            // Code 1005 is tested first, so it yields state 3 even when isHasStore
                            // is false.
                            data.resultCode == 1005 -> {
                                dispatchUiStateOut(
                                    AddressSettingEditFragmentState.HandleAddressSuc(3)
                                )
                            }
                            // No store means state 4, and the address is not saved.
                            !data.isHasStore -> {//不在小时达服务范围内
                                dispatchUiStateOut(
                                    AddressSettingEditFragmentState.HandleAddressSuc(4)
                                )
                            }
                            else -> {//查询地址成功，进行修改地址
                                innerTriggerAddOrUpdateAddress()
                            }
                        }
                    }
                }

                override fun onFailure(error: ClubError?) {
                    // A null error dispatches nothing, leaving the screen without feedback.
                    error?.let {
                        dispatchUiStateOut(
                            AddressSettingEditFragmentState.ShowAddressFail(
                                error
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Action 0 adds; any other value updates.
     */
    private fun innerTriggerAddOrUpdateAddress() {
        if (action == 0) {
            addAddress(getConsigneeParams(consignee))
        } else {
            updateAddress(getConsigneeParams(consignee))
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its tip with the false flag and
     * returns. At most one tip is shown per confirm.
     */
    private fun checkParams(consignee: Consignee): Boolean {
        if (consignee.name.isBlank()) {
            dispatchUiStateOut(
                AddressSettingEditFragmentState.ShowTips(
                    R.string.settlement_address_noname_tips,
                    false
                )
            )
            return false
        }
        if (consignee.mobile.isBlank()) {
            dispatchUiStateOut(
                AddressSettingEditFragmentState.ShowTips(
                    R.string.settlement_address_nophone_tips,
                    false
                )
            )
            return false
        }
        // Runs only after the blank check, so an empty number gets the no-phone tip rather than
        // the bad-format tip.
        if (!RexUtils.isMobile(consignee.mobile)) {
            dispatchUiStateOut(
                AddressSettingEditFragmentState.ShowTips(
                    R.string.settlement_address_errorphone_tips,
                    false
                )
            )
            return false
        }
        // All four codes must be non-blank here. The countyCode fallback in getConsigneeParams can
        // therefore only apply when an immediate trigger skips this method.
        if (consignee.provinceCode.isBlank() || consignee.cityCode.isBlank() ||
            consignee.countyCode.isBlank() || consignee.townshipCode.isBlank()) {
            dispatchUiStateOut(
                AddressSettingEditFragmentState.ShowTips(
                    R.string.settlement_address_noarea_tips,
                    false
                )
            )
            return false
        }
        if (consignee.address.isBlank()) {
            dispatchUiStateOut(
                AddressSettingEditFragmentState.ShowTips(
                    R.string.settlement_address_nodetailaddress_tips,
                    false
                )
            )
            return false
        }
        // The length is counted in characters. For example, "ab12" (4) is rejected and "ab123" (5)
        // passes.
        if (consignee.address.length < 5) {
            dispatchUiStateOut(
                AddressSettingEditFragmentState.ShowTips(
                    R.string.settlement_address_lessdetailaddress_tips,
                    false
                )
            )
            return false
        }
        return true
    }

    private fun getConsigneeParams(consignee: Consignee): HashMap<String, String> {
        // Every value is a string, so isdefault is sent as its toString form. An empty county code
        // or number falls back to the city one. For example, countyNo "" with cityNo "110" sends
        // countyNo "110".
        val map = hashMapOf(
            "shopId" to shopId,
            "type" to consignee.type,
            "name" to consignee.name,
            "mobile" to consignee.mobile,
            "provinceCode" to consignee.provinceCode,
            "provinceNo" to consignee.provinceNo,
            "cityCode" to consignee.cityCode,
            "cityNo" to consignee.cityNo,
            "countyCode" to if (consignee.countyCode.isEmpty()) consignee.cityCode else consignee.countyCode,
            "countyNo" to if (consignee.countyNo.isEmpty()) consignee.cityNo else consignee.countyNo,
            "townshipCode" to consignee.townshipCode,
            "townshipNo" to consignee.townshipNo,
            "address" to consignee.address,
            "isdefault" to consignee.isdefault.toString()
        )
        // The optional keys are added only when non-blank, so a new address with no id sends no id
        // key at all.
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
     * Emits Loading first. On success it clears hasDelete, then emits state 2 and then a success
     * tip, in that order.
     */
    private fun updateAddress(params: HashMap<String, String>): Job = launch(
        onStart = {
            dispatchUiStateOut(AddressSettingEditFragmentState.Loading)
        },
        onRequest = {
            val resultBean = AddressRepository.instance.updateAddressV3(params)
            hasDelete = false
            dispatchUiStateOut(AddressSettingEditFragmentState.HandleAddressSuc(2))
            dispatchUiStateOut(
                AddressSettingEditFragmentState.ShowTips(
                    R.string.settlement_updateaddress_success, true
                )
            )
        },
        onError = { _, e ->
            dispatchUiStateOut(AddressSettingEditFragmentState.ShowAddressFail(e))
        }
    )

    /**
     * The returned id is written to both consignee.id and consigneeId, so a later update, delete
     * or detail call targets the new record.
     */
    private fun addAddress(params: HashMap<String, String>): Job = launch(
        onStart = {
            dispatchUiStateOut(AddressSettingEditFragmentState.Loading)
        },
        onRequest = {
            val id = AddressRepository.instance.addAddressV3(params).t.valueOrEmpty()
            consignee.id = id
            consigneeId = id
            dispatchUiStateOut(AddressSettingEditFragmentState.HandleAddressSuc(0))
            if (hasDelete) {
                // Cleared after use so the special tip is shown once.
                hasDelete = false
                // Passes -1 as the resource and supplies the message as literal text instead.
                dispatchUiStateOut(
                    AddressSettingEditFragmentState.ShowTips(
                        -1,
                        true,
                        "您选择地址已删除，新地址保存成功"
                    )
                )
            } else {
                dispatchUiStateOut(
                    AddressSettingEditFragmentState.ShowTips(
                        R.string.settlement_addaddress_success, true
                    )
                )
            }
        },
        onError = { _, e ->
            dispatchUiStateOut(AddressSettingEditFragmentState.ShowAddressFail(e))
        }
    )

    /**
     * Uses the type and consigneeId fields, not consignee's own values. Success emits state 1 and
     * then a tip.
     */
    private fun deleteAddress(): Job = launch(
        onStart = {
            dispatchUiStateOut(AddressSettingEditFragmentState.Loading)
        },
        onRequest = {
            val resultBean = AddressRepository.instance.deleteAddressV3(
                shopId,
                type, consigneeId
            )
            dispatchUiStateOut(AddressSettingEditFragmentState.HandleAddressSuc(1))
            dispatchUiStateOut(
                AddressSettingEditFragmentState.ShowTips(
                    R.string.settlement_deleteaddress_success, true
                )
            )
        },
        onError = { _, e ->
            dispatchUiStateOut(AddressSettingEditFragmentState.ShowAddressFail(e))
        }
    )

    /**
     * The fetched address is only dispatched. The local consignee shadows the field, so the field
     * is not updated.
     */
    private fun getAddressDetail(): Job = launch(
        onStart = {
            dispatchUiStateOut(AddressSettingEditFragmentState.Loading)
        },
        onRequest = {
            val resultBean = AddressRepository.instance.getAddressDetailV3(shopId, type, consigneeId)
            val consignee = resultBean.t
            if (consignee != null) {
                dispatchUiStateOut(AddressSettingEditFragmentState.ShowAddressSuccess(consignee))
            } else {
                // A null body is reported as a failure with code "-1", in the same way as a
                // request error.
                val error = ClubError.buildClubError("-1", "获取地址详情失败")
                dispatchUiStateOut(AddressSettingEditFragmentState.ShowAddressFail(error))
            }
        },
        onError = { _, e ->
            dispatchUiStateOut(AddressSettingEditFragmentState.ShowAddressFail(e))
        }
    )
}
