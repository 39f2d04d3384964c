/*
 * Turns address-list query actions into list states. handleUiEvent routes each QueryAddressList to
 * queryAddressList. That method launches work that emits Loading, fetches a page through
 * AddressRepository, and emits Success or Empty; a ClubError emits QueryAddressListFail.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class AddressSettingFragmentViewModel :
    BaseViewModel<AddressSettingFragmentAction, AddressSettingFragmentState>() {

    override fun handleUiEvent(event: AddressSettingFragmentAction) {
        when (event) {
            is AddressSettingFragmentAction.QueryAddressList -> {
                queryAddressList(event.type, event.pageNumber, event.pageSize, event.isPreview)
            }
        }
    }

    /**
     * 获取地址列表
     * 支持分页
     */
    private fun queryAddressList(
        type: String,
        pageNum: Int,
        pageSize: Int,
        init: Boolean
    ): Job = launch({
        // The first lambda emits Loading, the second runs the request, and the third maps a
        // ClubError to the fail state.
        dispatchUiStateOut(AddressSettingFragmentState.Loading(init))
    }, {
        requestAddressList(type, pageNum, pageSize)
    }, { _, error: ClubError ->
        dispatchUiStateOut(
            AddressSettingFragmentState.QueryAddressListFail(error)
        )
    })

    private suspend fun requestAddressList(type: String, pageNum: Int, pageSize: Int) {
        val address = AddressRepository.getInstance().getAddressListV3("1", type, pageNum, pageSize)
        // A list with zero entries is reported as Empty, so QueryAddressListSuccess from here
        // never holds an empty list.
        if (address.addressInfo.address.isNotEmpty()) {
            dispatchUiStateOut(AddressSettingFragmentState.QueryAddressListSuccess(address.addressInfo.address))
        } else {
            dispatchUiStateOut(AddressSettingFragmentState.Empty)
        }
    }
}
