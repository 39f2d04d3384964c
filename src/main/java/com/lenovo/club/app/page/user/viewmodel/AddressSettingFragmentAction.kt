package com.lenovo.club.app.page.user.viewmodel

/**
 *    desc   : 收货地址设置Action
 */
sealed class AddressSettingFragmentAction {
    /**
     * init is passed through unchanged into AddressSettingFragmentState.Loading.
     */
    data class QueryAddressList(
        val type: String,
        val pageNum: Int,
        val pageSize: Int,
        val init: Boolean
    ) : AddressSettingFragmentAction()


}
