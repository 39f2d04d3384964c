/*
 * States the address dialog can be told to show: a loading toggle with flags for error context and
 * page dimming, a mutable list of AddressData entries, or a ClubError for network or timeout
 * failures.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiChooseAddressDialog
import com.lenovo.club.app.service.ClubError

/**
 * Because this class is sealed, a when over its three subclasses can be exhaustive with no else
 * branch.
 */
sealed class AiVipEquitySelectAddressState {
    /**
     * loading状态
     * @property isLoading true->显示Loading,false->隐藏Loading
     * @property isError 是否是错误状态下的Loading变化
     * @property bgAlpha 是否要置灰页面，置灰页面的话要返回true，不置灰就不用传参
     */
    data class LoadingState(
        val isLoading: Boolean,
        val isError: Boolean = false,
        val bgAlpha: Boolean = false
    ) : AiVipEquitySelectAddressState()

    /**
     * 展示地区数据
     */
    data class DisplayAddressList(
        val addressList: MutableList<AiChooseAddressDialog.AddressData>
    ) : AiVipEquitySelectAddressState()

    /**
     * 网络未连接 & 接口请求超时等错误情况
     * @property clubError 错误信息
     */
    data class NormalError(
        val clubError: ClubError
    ) : AiVipEquitySelectAddressState()
}
