/*
 * Lists the states an address list screen can be in: loading, a non-empty list, an empty result,
 * or a failure carrying a ClubError.
 */
package com.lenovo.club.app.page.user.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.Consignee

sealed class AddressSettingFragmentState {

    /**
     * 加载地址列表成功
     */
    data class QueryAddressListSuccess(val data: List<Consignee>) : AddressSettingFragmentState()

    /**
     * 加载地址列表失败
     */
    data class QueryAddressListFail(val error: ClubError) : AddressSettingFragmentState()

    object Empty : AddressSettingFragmentState()

    /**
     * init receives the isPreview flag of the query that started loading.
     */
    data class Loading(val init: Boolean) : AddressSettingFragmentState()

}
