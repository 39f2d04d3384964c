package com.lenovo.club.app.page.user.viewmodel

/**
 *    desc   : 收货地址设置Action
 */
sealed class AddressSettingFragmentAction {
    /**
     * isPreview is passed through unchanged into AddressSettingFragmentState.Loading.
     */
    data class QueryAddressList(
        val type: String,
        val pageNumber: Int,
        val pageSize: Int,
        val isPreview: Boolean
    ) : AddressSettingFragmentAction()


}
