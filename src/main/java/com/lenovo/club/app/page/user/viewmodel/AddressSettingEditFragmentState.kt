/*
 * Defines the sealed set of states an address edit screen can receive: loading, a finished address
 * action, a tip, address detail success or failure, and an area-code result, so a `when` over it
 * needs no else branch.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.AddressCode
import com.lenovo.club.app.service.mall.model.Consignee

sealed class AddressSettingEditFragmentState {

    object Loading : AddressSettingEditFragmentState()

    /**
     * action holds one of the constants below; the too-many-addresses and XIAOSHIDA cases reach
     * the screen through this same success state.
     */
    data class HandleAddressSuc(val action: Int) : AddressSettingEditFragmentState() {
        companion object {
            const val ACTION_ADD = 0 //增加地址
            const val ACTION_DELETE = 1 //删除地址
            const val ACTION_UPDATE = 2 //编辑地址
            const val ACTION_ADDRESS_TOO_MUCH = 3 //地址数量超过限制
            const val ACTION_ADDRESS_NOT_SUPPORT_XIAOSHIDA = 4 //地址不支持小时达配送
        }
    }

    data class ShowTips(val msg: Int, val close: Boolean, val msgStr: String? = null) :
        AddressSettingEditFragmentState()

    /**
     * 获取地址详情
     */
    data class ShowAddressSuccess(val consignee: Consignee) : AddressSettingEditFragmentState()

    data class ShowAddressFail(val error: ClubError) : AddressSettingEditFragmentState()

    /**
     * data and errorMsg both default to null, so a result may carry either, both or neither beside
     * version.
     */
    data class AreaCodeResult(
        val version: Long,
        val data: AddressCode? = null,
        val errorMsg: String? = null
    ) : AddressSettingEditFragmentState()
}
